/*
 * Adapts grid item clicks to the fragment, forwarding each click's parent, view, position and id
 * to PersLaberFragment.onLabelClicked.
 */
package com.dallavia.love.ui.data.fragment;

import android.view.View;
import android.widget.AdapterView;

final class PersLabelClickListener implements AdapterView.OnItemClickListener {
  private final PersLaberFragment fragment;

  /**
   * Private, so instances are made only through create.
   */
  private PersLabelClickListener(PersLaberFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    this.fragment.onLabelClicked(parent, view, position, id);
  }

  /**
   * Returns the listener typed as the plain OnItemClickListener interface, which is how the
   * fragment installs it on its grid.
   */
  public static AdapterView.OnItemClickListener create(PersLaberFragment fragment) {
    return new PersLabelClickListener(fragment);
  }
}
