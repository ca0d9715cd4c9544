/*
 * Binds each CounterItem in the shared list to a recycled row view that shows its name, count,
 * step sizes and update time. Child views are looked up once per inflated row and cached in a
 * ViewHolder kept as the row's tag. AppSettings supplies the active counter's name, and that row
 * gets a highlighted background. An item's isSelectable flag decides whether the row shows its
 * checkbox or its more button. Tapping the more button passes the position and item name back to
 * the ItemListActivity that owns the context.
 */
package app.counter.model;

import app.AppSettings;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytemex.counter.ItemListActivity;
import com.cytemex.counter.MyImageView;
import com.cytemex.counter.R;

import java.util.List;

public class CheckListAdapter extends ArrayAdapter<CounterItem> {

	/**
	 * Used to inflate rows, to read colour resources and, cast to ItemListActivity, to report
	 * more-button taps.
	 */
	private Context context;
	private int layoutRes;
	/**
	 * This is the same list handed to the superclass, so positions from getView index straight
	 * into it.
	 */
	private List<CounterItem> items;

	public CheckListAdapter(Context context, int layoutRes,
			List<CounterItem> items) {
		super(context, layoutRes, items);
		this.context = context;
		this.layoutRes = layoutRes;
		this.items = items;
		// Read again on every getView, so a change of active counter shows up the next time rows
		// are redrawn.
		prefs = new AppSettings(context, "jishuqi");
	}

	private AppSettings prefs;
	/**
	 * Holds one row's child views so a recycled row skips findViewById.
	 */
	public class ViewHolder {
		public LinearLayout container;
		public TextView titleView;
		public TextView subtitleView;
		public TextView stepView;
		public TextView updateView;
		public CheckBox checkBox;
		public MyImageView moreButton;
		
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;

		if (convertView == null) {
			// Create a new view into the list.
			LayoutInflater inflater = LayoutInflater.from(this.context);
			convertView = inflater.inflate(this.layoutRes, parent, false);

			viewHolder = new ViewHolder();
			viewHolder.container = (LinearLayout) convertView
					.findViewById(R.id.check_list_item);
			viewHolder.titleView = (TextView) convertView
					.findViewById(R.id.title);
			viewHolder.subtitleView = (TextView) convertView
					.findViewById(R.id.subtitle);
			viewHolder.stepView = (TextView) convertView
					.findViewById(R.id.tv_step);
			viewHolder.updateView = (TextView) convertView
					.findViewById(R.id.update);
			viewHolder.checkBox = (CheckBox) convertView
					.findViewById(R.id.checkbox);
			
			viewHolder.moreButton = (MyImageView) convertView
			.findViewById(R.id.diandian_btn);
			// Stored as the tag so the else branch can recover the holder when the view is reused.
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		// Set on every bind, not only on inflation, because a recycled row would otherwise keep
		// the listener for its old position.
		viewHolder.moreButton.setOnClickListener(new View.OnClickListener() {
			
			// The cast requires the adapter to be built with an ItemListActivity context; any
			// other context throws ClassCastException here.
			@Override
			public void onClick(View v) {
				((ItemListActivity)context).showMorePopupForPosition(position, items.get(position).getName());
			}
		});

		// Highlight the currently active counter.
		if(items.get(position).getName().equals(prefs.getActiveCounter())){
			viewHolder.container.setBackgroundColor(context.getResources()
					.getColor(R.color.alertdialog_line));
		}else{
			// The reset is needed because a recycled row may still carry the highlight from the
			// active counter.
			viewHolder.container.setBackgroundColor(Color.TRANSPARENT);
		}
		viewHolder.titleView.setText(items.get(position).getName());

		
		// For a decrement step of 1 and an increment step of 2 this shows "- : 1 , + : 2".
		viewHolder.stepView.setText("- : "+String.valueOf(items.get(position).getDecrementStep())+" , + : "+String.valueOf(items.get(position).getIncrementStep()));

		viewHolder.subtitleView.setText(String.valueOf(items.get(position).getCount()));
		

		viewHolder.updateView.setText("更新时间："+items.get(position).getUpdateTime());

		// The checked state is applied even when the checkbox is hidden, so it stays correct once
		// the box shows again.
		viewHolder.checkBox.setChecked(items.get(position).selected);

		if (items.get(position).isSelectable()) {
			viewHolder.checkBox.setVisibility(View.VISIBLE);
			// INVISIBLE rather than GONE keeps the hidden view's space, so the row layout does not
			// shift between modes.
			viewHolder.moreButton.setVisibility(View.INVISIBLE);
		
		} else {
			viewHolder.checkBox.setVisibility(View.INVISIBLE);
			
			viewHolder.moreButton.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

}
