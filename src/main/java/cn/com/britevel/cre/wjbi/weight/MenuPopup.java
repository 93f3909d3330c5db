/*
 * A drop-down popup that lists MenuItem entries in a ListView and reports taps to an
 * OnItemOnClickListener. Callers add or clear items, which marks the list dirty. show(anchor)
 * attaches the adapter only while the list is dirty, then drops the popup below the anchor,
 * shifted left when the right-side point is hidden. The anonymous adapter reads menuItems
 * directly, so the item list and the rows share that one list. A tap dismisses the popup first and
 * then calls the listener with the item and its position.
 */
package cn.com.britevel.cre.wjbi.weight;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.bean.MenuItem;
import cn.com.britevel.cre.wjbi.utils.SystemUtils;
import cn.com.britevel.cre.wjbi.utils.UIUtils;

import java.util.ArrayList;

/**
 * 下拉菜单弹窗.
 *
 */
public class MenuPopup extends PopupWindow {

	public static final int TITLE_LEFT = 0;
	public static final int TITLE_RIGHT = 1;
	protected final int LIST_PADDING = 10;
	private Rect mRect = new Rect();
	/**
	 * Reused by show to receive the anchor's screen coordinates, so no new array is made per call.
	 */
	private final int[] mLocation = new int[2];

	private Context mContext;
	private ArrayList<MenuItem> menuItems = new ArrayList<>();
	private OnItemOnClickListener mItemOnClickListener;
	private ListView mListView;
	/**
	 * Set when items are added or cleared. show reattaches the adapter only while this is set, and
	 * populateActions resets it.
	 */
	private boolean mIsDirty;

	/**
	 * Decides both the dropdown offset in show and whether each row's hint image is visible.
	 */
	private boolean isShowRightPoint = true;

	public MenuPopup(Context context) {
		this(context, WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT);
	}

	/**
	 * Width comes from the w130 dimension and height wraps the content. The focusable and
	 * outside-touchable flags, together with a non-null background, let a touch outside the popup
	 * dismiss it.
	 */
	public MenuPopup(Context context, int width, int height) {
		mContext = context;
		setFocusable(true);
		setTouchable(true);
		setOutsideTouchable(true);
		setWidth(context.getResources().getDimensionPixelSize(R.dimen.w130));
		setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		setBackgroundDrawable(new BitmapDrawable());
		setContentView(LayoutInflater.from(mContext).inflate(
				R.layout.menu_popup, null));
		setAnimationStyle(R.style.popup_AnimationPreview);
		initUI();
	}

	/**
	 * Sizes the popup to the full screen from SystemUtils and uses the caller's animation style in
	 * place of the fixed popup style.
	 */
	public MenuPopup(Context context, int animStyle, int width, int height) {
		mContext = context;
		setFocusable(true);
		setTouchable(true);
		setOutsideTouchable(true);
		setWidth(SystemUtils.getWidth(mContext));
		setHeight(SystemUtils.getHeight(mContext));
		setBackgroundDrawable(new BitmapDrawable());
		setContentView(LayoutInflater.from(mContext).inflate(
				R.layout.menu_popup, null));
		setAnimationStyle(animStyle);
		initUI();
	}

	private void initUI() {
		mListView = (ListView) getContentView().findViewById(R.id.menu_list);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Dismissed before the callback, so the popup is already closing when the listener
				// runs.
				dismiss();
				if (mItemOnClickListener != null) {
					// The adapter index equals the list index, so position maps straight onto
					// menuItems.
					mItemOnClickListener.onItemClick(menuItems.get(position),
							position);
				}
			}
		});
	}

	public void addAction(MenuItem item) {
		if (item != null) {
			menuItems.add(item);
			mIsDirty = true;
		}
	}

	/**
	 * Refreshes rows from menuItems after an item is changed in place. Before the first show the
	 * list has no adapter, and the data is read when show attaches it.
	 */
	public void notifyPopupData() {
		baseAdapter.notifyDataSetChanged();
	}

	/**
	 * An empty list is left alone and not marked dirty, so a repeated clear does not force a
	 * rebind.
	 */
	public void cleanAction() {
		if (!menuItems.isEmpty()) {
			menuItems.clear();
			mIsDirty = true;
		}
	}

	/**
	 * Out-of-range positions, negatives included, return null instead of throwing.
	 */
	public MenuItem getAction(int position) {
		if (position >= 0 && position < menuItems.size()) {
			return menuItems.get(position);
		} else
			return null;
	}

	public void setItemOnClickListener(
			OnItemOnClickListener onItemClicksListener) {
		this.mItemOnClickListener = onItemClicksListener;
	}

	private void populateActions() {
		mIsDirty = false;
		// Setting the adapter again makes the ListView rebuild every row from menuItems.
		mListView.setAdapter(baseAdapter);
	}

	public void setShowRightPoint(boolean isShowRightPoint) {
		this.isShowRightPoint = isShowRightPoint;
	}

	/**
	 * show the popup menu.
	 *
	 * @param anchor
	 */
	public void show(View anchor) {

		anchor.getLocationOnScreen(mLocation);
		mRect.set(mLocation[0], mLocation[1], mLocation[0] + anchor.getWidth(),
				mLocation[1] + anchor.getHeight());
		if (mIsDirty) {
			populateActions();
		}
		if (isShowRightPoint) {
			showAsDropDown(anchor);
		} else {
			// Shifts the popup left by the w90 dimension, with no vertical offset.
			showAsDropDown(anchor, -UIUtils.getDimens(R.dimen.w90), 0);
		}

	}

	public interface OnItemOnClickListener {
		public abstract void onItemClick(MenuItem item, int position);
	}

	/**
	 * Backs the ListView with menuItems directly. Row views are recycled, with a ViewHolder stored
	 * as each view's tag.
	 */
	private BaseAdapter baseAdapter = new BaseAdapter() {
		class ViewHolder {
			public ImageView menu_item_img, menu_item_hint_img;
			public TextView menu_item_content;
		}

		ViewHolder viewHolder;

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A row is inflated only when the ListView has no recycled view to hand over.
			// Otherwise the holder cached in the tag saves the findViewById lookups.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.menu_list_item_layout, null);
				viewHolder = new ViewHolder();
				viewHolder.menu_item_img = (ImageView) convertView
						.findViewById(R.id.menu_item_img);
				viewHolder.menu_item_content = (TextView) convertView
						.findViewById(R.id.menu_item_content);
				viewHolder.menu_item_hint_img = (ImageView) convertView
						.findViewById(R.id.menu_item_hint_img);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			viewHolder.menu_item_img
					.setImageDrawable(menuItems.get(position).mDrawable);
			viewHolder.menu_item_content
					.setText(menuItems.get(position).mTitle);
			if (menuItems.get(position).hint) {
				viewHolder.menu_item_hint_img.setVisibility(View.VISIBLE);
			} else {
				viewHolder.menu_item_hint_img.setVisibility(View.GONE);
			}

			viewHolder.menu_item_hint_img
					.setVisibility(isShowRightPoint ? View.VISIBLE : View.GONE);

			return convertView;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public Object getItem(int position) {
			return menuItems.get(position);
		}

		@Override
		public int getCount() {
			return menuItems.size();
		}

	};

}
