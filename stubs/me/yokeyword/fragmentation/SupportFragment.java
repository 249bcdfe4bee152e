// Stand-in for Fragmentation (me.yokeyword:fragmentation): SupportFragment, the base fragment.
// The project uses only what it inherits from the support Fragment.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;

public class SupportFragment extends Fragment {
}
