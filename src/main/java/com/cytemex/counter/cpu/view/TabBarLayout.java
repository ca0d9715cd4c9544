/*
 * A horizontally scrolling tab strip that follows a ViewPager. setViewPager reads each page title
 * from the pager's adapter and has setTabs build one TabItemView per title. bindPager then
 * installs a page-change listener that slides an indicator bar under the tabs and scrolls the
 * strip. The views are nested as this scroll view, then a RelativeLayout, then a LinearLayout of
 * tabs plus the indicator pinned to the bottom. Every tab and the indicator share the same width
 * and left margin, so one constant step converts a page position into pixels.
 */
package com.cytemex.counter.cpu.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cytemex.counter.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import tabs.TabItemView;

@SuppressLint("NewApi")
public class TabBarLayout extends HorizontalScrollView {
	/**
	 * One-pixel gray stroke used by onDraw for the bottom border.
	 */
	private Paint borderPaint;
	private RelativeLayout container;
	/**
	 * Bar under the current tab; it is never re-laid out, only shifted with setTranslationX.
	 */
	private View indicator;
	private LinearLayout tabList;
	private ViewPager viewPager;

	public TabBarLayout(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		this.initViews();
	}

	/**
	 * Tab i starts at i * tabStep plus the margin, and the indicator already has that margin, so
	 * translating by position * tabStep lines it up. For example, width 80 and margin 10 give a
	 * step of 90; page 2 scrolled halfway (offset 0.5) moves the indicator to 225px, midway
	 * between tabs 2 and 3.
	 */
	private void bindPager(ViewPager pager) {
		final int tabStep = this.getResources().getDimensionPixelOffset(R.dimen.tab_item_text_width)
				+ this.getResources().getDimensionPixelOffset(R.dimen.tab_item_margin);
		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			public void onPageScrollStateChanged(int state) {
			}

			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				TabBarLayout.this.indicator.setTranslationX(tabStep * (position + positionOffset));
			}

			public void onPageSelected(int position) {
				TabBarLayout.this.setSelected(position);
				// Scrolls the strip so the selected tab's slot sits at the left edge; the scroll
				// view clamps this near the end.
				TabBarLayout.this.smoothScrollTo(position * tabStep, 0);
			}
		});
	}

	private void initViews() {
		this.setOverScrollMode(OVER_SCROLL_NEVER);
		this.setHorizontalScrollBarEnabled(false);
		this.setVerticalScrollBarEnabled(false);

		this.tabList = new LinearLayout(this.getContext());
		// Right padding adds room after the last tab, so the strip can scroll it past the edge.
		this.tabList.setPadding(0, 0,
				this.getResources().getDimensionPixelOffset(R.dimen.tab_layout_padding_right), 0);

		this.container = new RelativeLayout(this.getContext());
		this.container.addView(this.tabList, new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		this.indicator = new View(this.getContext());

		RelativeLayout.LayoutParams rParams = new RelativeLayout.LayoutParams(
				this.getResources().getDimensionPixelOffset(R.dimen.tab_item_text_width),
				this.getResources().getDimensionPixelOffset(R.dimen.tab_item_indicator_height));

		// Pins the bar to the bottom. The left margin below equals each tab's left margin, so at
		// zero translation the bar sits under tab 0.
		rParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		rParams.leftMargin = this.getResources().getDimensionPixelOffset(R.dimen.tab_item_margin);

		indicator.setBackgroundColor(getResources().getColor(R.color.textBlue));
		container.addView(indicator, rParams);
		addView(container, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		// Scroll views skip onDraw by default; without this call the border line would never be
		// drawn.
		setWillNotDraw(false);
		borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		borderPaint.setColor(0xffaaaaaa);
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setStrokeWidth(1);
	}

	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawLine(0.0F, this.getMeasuredHeight(), this.getMeasuredWidth(), this.getMeasuredHeight(),
				this.borderPaint);
	}

	/**
	 * Marks the child at position as selected and clears every other one; a position outside the
	 * range leaves all tabs unselected.
	 */
	public void setSelected(int position) {
		int childCount = tabList.getChildCount();
		for (int i = 0; i < childCount; i++) {
			tabList.getChildAt(i).setSelected(i == position);
		}
	}

	/**
	 * Rebuilds the strip from scratch. A click looks up the title with indexOf, so duplicate
	 * titles all jump to the first matching page.
	 */
	public void setTabs(final List<String> tabs) {
		this.tabList.removeAllViews();
		final Iterator<String> iter = tabs.iterator();
		while (iter.hasNext()) {
			final String title = iter.next();
			final TabItemView itemView = new TabItemView(this.getContext());
			itemView.setText(title);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					this.getResources().getDimensionPixelOffset(R.dimen.tab_item_text_width), LayoutParams.MATCH_PARENT);
			params.leftMargin = this.getResources().getDimensionPixelOffset(R.dimen.tab_item_margin);
			this.tabList.addView(itemView, params);

			itemView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Uses the pager stored by setViewPager, so clicks only navigate after that
					// pager is set.
					viewPager.setCurrentItem(tabs.indexOf(title));
				}
			});
		}
		// Highlights the first tab, matching a freshly bound pager on page 0.
		setSelected(0);
	}

	/**
	 * The pager must already have an adapter, and every page title must be non-null, because both
	 * are dereferenced here. Tabs are built before the listener is bound.
	 */
	public void setViewPager(ViewPager viewPager) {
		this.viewPager = viewPager;
		PagerAdapter adapter = viewPager.getAdapter();
		int n = adapter.getCount();
		ArrayList<String> titles = new ArrayList<String>();
		for (int i = 0; i < n; i++) {
			titles.add(adapter.getPageTitle(i).toString());
		}
		this.setTabs(titles);
		this.bindPager(viewPager);
	}
}
