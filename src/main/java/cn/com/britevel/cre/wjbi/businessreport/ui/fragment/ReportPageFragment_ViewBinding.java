/*
 * Binds the fragment's one view field. The constructor finds recycler_view in the inflated layout
 * and stores it in target.recyclerView. unbind clears that field and drops the target, so the view
 * can be released once the fragment's view is gone.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.view.MeasureRecyclerView;

public class ReportPageFragment_ViewBinding implements Unbinder {
  private ReportPageFragment target;

  @UiThread
  public ReportPageFragment_ViewBinding(ReportPageFragment target, View source) {
    this.target = target;

    // Throws if the layout has no recycler_view of type MeasureRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", MeasureRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportPageFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
