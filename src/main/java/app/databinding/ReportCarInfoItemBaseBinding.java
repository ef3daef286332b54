/*
 * Abstract holder for the report_car_info_item layout: a title text, a data text, a main image and
 * an underscore image, plus an inflate for that layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import com.pridalor.R;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public abstract class ReportCarInfoItemBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final TextView dataText;

  @NonNull
  public final ImageView reportCarInfoItemImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView underscoreImage;

  static {
    DEFAULT_VALUE = 0;
  }

  public ReportCarInfoItemBaseBinding(Object _bindingComponent, View _root,
      TextView dataText, ImageView imageView, TextView titleText,
      ImageView underscoreImage) {
    // The imageView parameter is stored as reportCarInfoItemImage, and the other parameters keep
    // their names. The parameter order is data, image, title, underscore, which is not the field
    // order.
    super(_bindingComponent, _root, 0);
    this.dataText = dataText;
    this.reportCarInfoItemImage = imageView;
    this.titleText = titleText;
    this.underscoreImage = underscoreImage;
  }

  @NonNull
  public static ReportCarInfoItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.report_car_info_item, root, attachToRoot, null);
  }
}
