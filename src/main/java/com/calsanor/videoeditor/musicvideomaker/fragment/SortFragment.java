/*
 * Shows a list of paths that the user can reorder, and reports the outcome back through a
 * listener. newInstance sets items and listener before onCreateView binds the views, hands items
 * to a SortAdapter and hooks up the buttons. Drag moves reorder items in place, and the save
 * button passes that same list to onSortConfirmed. The collapsed flag and the hide icon's rotation
 * track whether the list is hidden, and the hide button and collapseList change them together.
 */
package com.calsanor.videoeditor.musicvideomaker.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.drag.helper.DragCallback;
import app.drag.helper.DragHelper;
import app.drag.helper.ItemMoveListener;
import app.drag.helper.RecyclerSetup;
import app.drag.helper.TouchHelper;
import app.adapter2.SortAdapter;
import app.util2.AppUtils;

import com.calsanor.videoeditor.musicvideomaker.R;

import java.util.ArrayList;
import java.util.Collections;

public class SortFragment  extends Fragment implements ItemMoveListener, TouchHelper {
	/**
	 * Callbacks to the host; every button handler does nothing at all, not even collapsing, when
	 * no listener was given.
	 */
	public interface OnSortActionListener {
		void onSortConfirmed(ArrayList<String> updatedPaths);

		void onSortCancelled();

		void onHideToggled(boolean hide);
	}

	@BindView(R.id.recycler_list_sort)
	public RecyclerView recyclerListSort;
	@BindView(R.id.btn_save_sort)
	public TextView btnSaveSort;
	@BindView(R.id.btnBackSort)
	public ImageView btnBackSort;
	@BindView(R.id.btn_hide_sort)
	public LinearLayout btnHideSort;
	@BindView(R.id.ic_btn_hide_sort)
	public ImageView icBtnHideSort;
	public View rootView;
	public ArrayList<String> items;
	public SortAdapter adapter;
	public DragHelper touchHelper;
	public OnSortActionListener listener;
	public boolean collapsed = true;
	public Animation slideAnimation;

	public static SortFragment newInstance(ArrayList<String> items, OnSortActionListener listener) {
		SortFragment sortFragment = new SortFragment();
		sortFragment.items = items;
		sortFragment.listener = listener;
		return sortFragment;
	}

	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Binding has to come before setupViews, which reads the bound fields.
		rootView = inflater.inflate(R.layout.fragment_toolbox_sort, container, false);
		ButterKnife.bind(this, rootView);
		setupViews();
		playSlideAnimation();
		return rootView;
	}

	public final void setupViews() {
		AppUtils.setSquareSize(icBtnHideSort, 50);

		RecyclerSetup.setupLayout(getContext(), 4, recyclerListSort);
		recyclerListSort.setHasFixedSize(true);
		adapter = new SortAdapter(getContext(), this);
		recyclerListSort.setAdapter(adapter);
		// With the helper's drag and swipe switched off, drags begin through startDrag in
		// onStartDrag.
		touchHelper = new DragHelper(new DragCallback(this));
		touchHelper.setDragEnabled(false);
		touchHelper.setSwipeEnabled(false);
		touchHelper.attachToRecyclerView(recyclerListSort);
		adapter.setItems(items);

		btnSaveSort.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onSortConfirmed(items);
					collapseList();
				}
			}
		});
		btnBackSort.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onSortCancelled();
					collapseList();
					adapter.resetItems();
				}
			}
		});
		btnHideSort.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					// When collapsed, the host is told to show the list (hide = false) and the
					// icon turns to 0 degrees; otherwise the host is told to hide it and
					// collapseList turns the icon to 180.
					if (collapsed) {
						listener.onHideToggled(false);
						collapsed = false;
						icBtnHideSort.setRotation(0f);
					} else {
						listener.onHideToggled(true);
						collapseList();
					}
				}
			}
		});
	}

	public final void collapseList() {
		collapsed = true;
		icBtnHideSort.setRotation(180f);
	}

	public final void playSlideAnimation() {
		slideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.translate_sort);
		btnHideSort.startAnimation(slideAnimation);
	}

	@Override
	public boolean onItemMove(int fromPosition, int toPosition) {
		// Empty input or either position out of range returns false and leaves both the list and
		// the adapter untouched.
		if (items == null || items.size() == 0 || fromPosition < 0 || fromPosition >= items.size() || toPosition < 0 || toPosition >= items.size()) {
			return false;
		}

		int i;
		// Adjacent swaps move the entry one slot at a time; from 1 to 3 on [a,b,c,d] gives
		// [a,c,b,d] then [a,c,d,b], so b lands at 3 and c and d each move up one.
		if (fromPosition < toPosition) {
			for (i = fromPosition; i < toPosition; i++) {
				Collections.swap(items, i, i + 1);
			}
		} else {
			for (i = fromPosition; i > toPosition; i--) {
				Collections.swap(items, i, i - 1);
			}
		}

		// The adapter gets the same two positions, so the display follows the reorder done above.
		adapter.moveItem(fromPosition, toPosition);
		return true;
	}

	@Override
	public void onItemDismiss(int position) {
		if (items != null && position >= 0 && position < items.size()) {
			// Only the adapter is asked to remove; items is checked for range but not changed
			// here.
			adapter.removeItem(position);
		}
	}

	@Override
	public void onStartDrag(RecyclerView.ViewHolder holder) {
		// Without a context neither the 70 ms vibration nor the drag happens.
		if (getContext() != null) {
			Vibrator v = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
			if (v != null) {
				v.vibrate(70);
			}
			touchHelper.startDrag(holder);
		}
	}
}
