/*
 * Groups four search-screen views in final fields, with no binding logic: an input container, a
 * list, a search button and a text input.
 */
package app.databinding;

import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class SearchLayoutHolder {
  public final ConstraintLayout inputRoot;

  public final RecyclerView list;

  public final ImageView searchBtn;

  public final EditText searchInput;

  /**
   * Stores the given views as they are; none are checked, so null arguments give null fields.
   */
  public SearchLayoutHolder(ConstraintLayout inputRoot,
      RecyclerView list, ImageView searchBtn,
      EditText searchInput) {
    this.inputRoot = inputRoot;
    this.list = list;
    this.searchBtn = searchBtn;
    this.searchInput = searchInput;
  }
}
