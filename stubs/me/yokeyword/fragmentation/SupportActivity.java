// Stand-in for Fragmentation (me.yokeyword:fragmentation): SupportActivity, the base activity whose
// back key goes through onBackPressedSupport().
package me.yokeyword.fragmentation;

import android.support.v7.app.AppCompatActivity;

public class SupportActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /**
     * Called for the back key. By default it pops the fragment back stack, or finishes the
     * activity when that is empty, like a plain back press.
     */
    public void onBackPressedSupport() {
        super.onBackPressed();
    }
}
