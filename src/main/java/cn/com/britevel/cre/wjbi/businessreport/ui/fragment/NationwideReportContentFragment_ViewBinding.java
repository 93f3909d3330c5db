/*
 * Connects the six bound views of NationwideReportContentFragment to the inflated layout. The
 * constructor finds each view by id and assigns it to the fragment's field, and unbind sets all
 * six fields back to null. Each lookup is required, so a missing id or a wrong view type fails
 * when binding instead of leaving a null field.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.britevel.cre.wjbi.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NationwideReportContentFragment_ViewBinding implements Unbinder {
  private NationwideReportContentFragment target;

  @UiThread
  public NationwideReportContentFragment_ViewBinding(NationwideReportContentFragment target,
      View source) {
    this.target = target;

    target.xjNum = Utils.findRequiredViewAsType(source, R.id.xj_num, "field 'xjNum'", TextView.class);
    target.yhkNum = Utils.findRequiredViewAsType(source, R.id.yhk_num, "field 'yhkNum'", TextView.class);
    target.ydNum = Utils.findRequiredViewAsType(source, R.id.yd_num, "field 'ydNum'", TextView.class);
    target.yfkNum = Utils.findRequiredViewAsType(source, R.id.yfk_num, "field 'yfkNum'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.llIndicatorBackground = Utils.findRequiredViewAsType(source, R.id.ll_indicator_background, "field 'llIndicatorBackground'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NationwideReportContentFragment target = this.target;
    // The target is cleared right after this check, so each binding can be unbound only once; a
    // second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xjNum = null;
    target.yhkNum = null;
    target.ydNum = null;
    target.yfkNum = null;
    target.magicIndicator = null;
    target.llIndicatorBackground = null;
  }
}
