package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pridalor.R;

/**
 * Binding of one report row in the reports lists (report_recycler_view_item_layout).
 */
public abstract class ReportRecyclerItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout reportRecyclerItemBottomContainer;

  @NonNull
  public final android.widget.ImageView reportRecyclerItemBottomImage;

  @NonNull
  public final android.widget.TextView reportRecyclerItemBottomText;

  @NonNull
  public final androidx.cardview.widget.CardView reportRecyclerItemCardview;

  @NonNull
  public final android.widget.ImageView reportRecyclerItemImage;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout reportRecyclerItemInfoContainer;

  @NonNull
  public final android.widget.TextView reportRecyclerItemInfoText;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout reportRecyclerItemLocationContainer;

  @NonNull
  public final android.widget.TextView reportRecyclerItemLocationText;

  /**
   * Typed as plain View, so any view class in the layout fits. Code needing a specific type must
   * cast.
   */
  @NonNull
  public final android.view.View reportRecyclerItemSeparator;

  @NonNull
  public final android.widget.ImageView reportRecyclerItemTitleImage;

  @NonNull
  public final android.widget.TextView reportRecyclerItemTitleText;

  /**
   * There are 12 views, passed by position. Three ConstraintLayouts, three ImageViews and four
   * TextViews share types, so swaps within a group compile silently.
   */
  protected ReportRecyclerItemBaseBinding(Object _bindingComponent, View _root,
      androidx.constraintlayout.widget.ConstraintLayout reportRecyclerItemBottomContainer,
      android.widget.ImageView reportRecyclerItemBottomImage,
      android.widget.TextView reportRecyclerItemBottomText,
      androidx.cardview.widget.CardView reportRecyclerItemCardview,
      android.widget.ImageView reportRecyclerItemImage,
      androidx.constraintlayout.widget.ConstraintLayout reportRecyclerItemInfoContainer,
      android.widget.TextView reportRecyclerItemInfoText,
      androidx.constraintlayout.widget.ConstraintLayout reportRecyclerItemLocationContainer,
      android.widget.TextView reportRecyclerItemLocationText,
      android.view.View reportRecyclerItemSeparator,
      android.widget.ImageView reportRecyclerItemTitleImage,
      android.widget.TextView reportRecyclerItemTitleText) {
    // The 0 means no observable local fields are tracked.
    super(_bindingComponent, _root, 0);
    this.reportRecyclerItemBottomContainer = reportRecyclerItemBottomContainer;
    this.reportRecyclerItemBottomImage = reportRecyclerItemBottomImage;
    this.reportRecyclerItemBottomText = reportRecyclerItemBottomText;
    this.reportRecyclerItemCardview = reportRecyclerItemCardview;
    this.reportRecyclerItemImage = reportRecyclerItemImage;
    this.reportRecyclerItemInfoContainer = reportRecyclerItemInfoContainer;
    this.reportRecyclerItemInfoText = reportRecyclerItemInfoText;
    this.reportRecyclerItemLocationContainer = reportRecyclerItemLocationContainer;
    this.reportRecyclerItemLocationText = reportRecyclerItemLocationText;
    this.reportRecyclerItemSeparator = reportRecyclerItemSeparator;
    this.reportRecyclerItemTitleImage = reportRecyclerItemTitleImage;
    this.reportRecyclerItemTitleText = reportRecyclerItemTitleText;
  }

  @NonNull
  public static ReportRecyclerItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // For a RecyclerView row, pass the parent with attachToRoot false. The parent supplies layout
    // params, and RecyclerView attaches the item view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.report_recycler_view_item_layout, root, attachToRoot, null);
  }
}
