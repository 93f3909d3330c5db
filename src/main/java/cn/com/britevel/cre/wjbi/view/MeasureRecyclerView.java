/*
 * A RecyclerView that always measures its height against an AT_MOST limit of the largest size a
 * MeasureSpec can carry, so it reports the full height of its content.
 */
package cn.com.britevel.cre.wjbi.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class MeasureRecyclerView extends RecyclerView {

    public MeasureRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MeasureRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MeasureRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        //使用自定义的HeightMeasureSpec
        heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, heightSpec);
    }
}
