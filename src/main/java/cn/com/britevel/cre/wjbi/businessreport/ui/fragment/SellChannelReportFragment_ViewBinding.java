/*
 * Finds the fragment's two indicator views in the given root view, assigns them to its fields, and
 * sets those fields to null on unbind. Calling unbind a second time throws IllegalStateException.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.britevel.cre.wjbi.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SellChannelReportFragment_ViewBinding implements Unbinder {
  private SellChannelReportFragment target;

  @UiThread
  public SellChannelReportFragment_ViewBinding(SellChannelReportFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has the wrong type; the quoted field name is used in
    // that error message.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.llIndicatorBackground = Utils.findRequiredViewAsType(source, R.id.ll_indicator_background, "field 'llIndicatorBackground'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellChannelReportFragment target = this.target;
    // The target is cleared before the fields are set to null, so any further unbind call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.llIndicatorBackground = null;
  }
}
