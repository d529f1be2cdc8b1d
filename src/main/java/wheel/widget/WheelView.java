package wheel.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;

import wheel.support.IntArrayWheelAdapter;
import wheel.support.ItemsRange;
import wheel.support.OnWheelChangedListener;
import wheel.support.OnWheelClickedListener;
import wheel.support.OnWheelScrollListener;
import wheel.support.WheelDataSetObserver;
import wheel.support.WheelRecycle;
import wheel.support.WheelScroller;
import wheel.support.WheelScrollingListener;
import wheel.support.adapters.AbstractWheelAdapter;
import wheel.support.adapters.WheelViewAdapter;

import java.util.LinkedList;
import java.util.List;

/**
 * Class WheelView
 * Wheel view
 */
public class WheelView extends View {
	// Scrolling
	public WheelScroller scroller;

	// Cyclic
	public boolean cyclic = false;

	// UI elements
	public LinearLayout itemsLayout;

	// Data adapter
	public WheelViewAdapter viewAdapter;

	// Current item
	public int currentItem = 0;

	/**
	 * Index of the item held by the first child of itemsLayout. It can be negative or past the end
	 * while showing empty slots or wrapping.
	 */
	public int firstItem;

	/**
	 * Reference sizes for scaleHeight and scaleWidth, which map values designed for a 1280 x 720
	 * layout.
	 */
	public float baseHeight;
	public float baseWidth;
	// Cached item height
	public int itemHeightCache = 0 ;

	/**
	 * Field initializers run during construction, before baseHeight and baseWidth can be assigned,
	 * so both paddings come out as 0 here.
	 */
	public final int topPadding = (int)scaleHeight(0);
	public final int horizontalPadding = (int)scaleWidth(-10);

	// Adapter listener
	public DataSetObserver dataObserver = new WheelDataSetObserver(this);


	public boolean isTouching;

	// Listeners
	public List<OnWheelChangedListener> changeListeners = new LinkedList<OnWheelChangedListener>();
	public List<OnWheelClickedListener> clickListeners = new LinkedList<OnWheelClickedListener>();
	public List<OnWheelScrollListener> scrollingListeners = new LinkedList<OnWheelScrollListener>();

	// Recycle
	public WheelRecycle recycler = new WheelRecycle(WheelView.this);

	/**
	 * For example, with baseHeight 1920 a value of 64 scales to 64 * 1920 / 1280 = 96.
	 */
	public float scaleHeight(float value){
		return (float) ((value * baseHeight)/1280);
	}

	/**
	 * For example, with baseWidth 1080 a value of -10 scales to -15.
	 */
	public float scaleWidth(float value){
		return (float) ((value * baseWidth)/720);
	}
	/**
	 * Constructor
	 */
	public WheelView(Context context) {
		super(context);
		// Field initializers, including scrollListener, have already run here, so the scroller
		// receives a non-null listener.
		initScroller(context);
	}

	/**
	 * Constructor
	 */
	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initScroller(context);
	}

	/**
	 * Constructor
	 */
	public WheelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initScroller(context);
	}

	/**
	 * Initializes scroller
	 */
	public final void initScroller(Context context) {
		// init scroller
		scroller = new WheelScroller(getContext(), scrollListener);
	}


	// Scrolling listeners
	public int scrollOffset = 0;
	public WheelScroller.ScrollingListener scrollListener = new WheelScrollingListener(this);

	// Count of visible items
	public int visibleItems = 3;

	// View adapter

	/**
	 * Gets view adapter.
	 *
	 * @return the view adapter
	 */
	public WheelViewAdapter getViewAdapter() {
		return viewAdapter;
	}

	// Layouts

	/**
	 * Sets view adapter. Usually new adapters contain different views, so
	 * it needs to rebuild view by calling measure().
	 *
	 * @param viewAdapter
	 *            the view adapter
	 */
	public void setViewAdapter(WheelViewAdapter viewAdapter) {
		// Detaches this view's observer from the old adapter so its data changes stop triggering
		// this view. Adapters that are not AbstractWheelAdapter throw ClassCastException.
		if (this.viewAdapter != null) {
			List<DataSetObserver> observers = ((AbstractWheelAdapter) this.viewAdapter).datasetObservers;
			if (observers != null) {
				observers.remove(dataObserver);
			}
		}
		this.viewAdapter = viewAdapter;
		if (this.viewAdapter != null) {
			AbstractWheelAdapter adapter = (AbstractWheelAdapter) this.viewAdapter;
			if (adapter.datasetObservers == null) {
				adapter.datasetObservers = new LinkedList<DataSetObserver>();
			}
			adapter.datasetObservers.add(dataObserver);
		}
		// Cached views came from the previous adapter, so they are dropped instead of recycled.
		rebuildItems(true);
	}

	/**
	 * Set cyclic flag to specified value
	 * @param is boolean
	 */
	public void setCyclic(boolean is) {
		cyclic = is;
		rebuildItems(false);
	}

	/**
	 * Return true if view is cyclic
	 */
	public boolean isCyclic() {
		return cyclic;
	}

	@SuppressLint("WrongConstant")
	public final void ensureItemsLayout() {
		if (itemsLayout == null) {
			itemsLayout = new LinearLayout(getContext());
			itemsLayout.setOrientation(LinearLayout.VERTICAL);
		}
	}

	// Change current item

	/**
	 * Sets the current item w/o scrolling
	 *
	 * @param index
	 *            the item index
	 */
	public void setCurrentItem(int index) {
		scrollToItem(index, false);
	}

	/**
	 * Sets the current item, scrolling to it if animated
	 *
	 * @param index the item index
	 * @param animated whether to scroll or not
	 */
	public void scrollToItem(int index, boolean animated) {
		// The item count is read from IntArrayWheelAdapter. An empty adapter leaves the current
		// item unchanged.
		if (viewAdapter == null || ((IntArrayWheelAdapter) viewAdapter).items.length == 0) {
			return;
		}

		int itemCount = ((IntArrayWheelAdapter) viewAdapter).items.length;
		boolean isValidItem = index >= 0 && index < itemCount;

		if (!isValidItem) {
			if (!isCyclic())
				return;

			// Wraps the index into range for a cyclic wheel. With 10 items, -3 becomes 7 and 12
			// becomes 2.
			while (index < 0)
				index += itemCount;

			index %= itemCount;
		}

		if (index != currentItem) {
			if (animated) {
				int itemsToScroll = index - currentItem;

				if (isCyclic()) {
					// This is the distance going the other way round. With 10 items, current 1 and
					// target 8, it is 10 + 1 - 8 = 3, which beats 7, so the wheel scrolls -3.
					int scroll = itemCount + Math.min(index, currentItem)
							- Math.max(index, currentItem);

					// Προσαρμογή στον προς δρομολόγηση αριθμό στοιχείων.
					if (scroll < Math.abs(itemsToScroll))
						itemsToScroll = itemsToScroll < 0 ? scroll : -scroll;
				}

				startScroll(itemsToScroll, 0);
			} else {

				// A jump without animation discards any partial offset, so the new item lands
				// exactly centred.
				scrollOffset = 0;

				int old = currentItem;
				this.currentItem = index;

				notifyChangedListeners(old, currentItem);

				invalidate();
			}
		}
	}

	/**
	 * Get selected item index (range [0 ... itemCount]
	 * @return current item index
	 */
	public int getCurrentItem(){
		return currentItem;
	}

	// viewAdapter listeners

	public void notifyChangedListeners(int oldValue, int newValue) {
		for (OnWheelChangedListener listener : changeListeners) {
			listener.onChanged(this, oldValue, newValue);
		}
	}

	/**
	 * Adds the scrolling listener
	 *
	 * @param listener the listener
	 */
	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	/**
	 * Removes the scrolling listener
	 * @param listener the listener
	 */
	public void removeScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.remove(listener);
	}

	/**
	 * Notifies listeners about starting scrolling
	 */
	public void notifyScrollingStarted() {
		for (OnWheelScrollListener listener : scrollingListeners) {
			listener.onScrollingStarted(this);
		}
	}

	/**
	 * Notifies listeners about ending scrolling
	 */
	public void notifyScrollingFinished() {
		for (OnWheelScrollListener listener : scrollingListeners) {
			listener.onScrollingFinished(this);
		}
	}

	// Calculations

	/**
	 * Returns height of wheel item
	 *
	 * @return the item height
	 */
	private int getItemHeight() {
		// 0 means "not cached", so a zero-height first child is read again on every call.
		if (itemHeightCache != 0) {
			return itemHeightCache;
		}

		if (itemsLayout != null && itemsLayout.getChildAt(0) != null) {
			itemHeightCache = itemsLayout.getChildAt(0).getHeight();
			return itemHeightCache;
		}

		// Fallback that is not cached. For example, a height of 300 with 3 visible items gives
		// 100. A visibleItems of 0 throws ArithmeticException.
		return getHeight() / visibleItems;
	}

	/**
	 * Calculates control width and measures the items layout
	 *
	 * @param widthSize the input layout width
	 * @param mode the layout mode
	 * @return the calculated control width
	 */
	@SuppressLint("WrongConstant")
	public final int measureWidth(int widthSize, int mode) {
		int width = widthSize;

		setBackgroundResource(0);

		itemsLayout.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		// Mode 0 is UNSPECIFIED, which lets the children report their natural width.
		itemsLayout.measure(MeasureSpec.makeMeasureSpec(widthSize, 0),
				MeasureSpec.makeMeasureSpec(0, 0));

		// Check against our minimum width
		int measuredWidth = itemsLayout.getMeasuredWidth();
		if (mode != MeasureSpec.EXACTLY) {
			int desiredWidth = measuredWidth + 2 * horizontalPadding;
			desiredWidth = Math.max(desiredWidth, getSuggestedMinimumWidth());

			// Under AT_MOST, a width narrower than desired keeps the offered widthSize.
			if (mode != MeasureSpec.AT_MOST || widthSize >= desiredWidth) {
				width = desiredWidth;
			}
		}

		// Measures the children again at the final width minus both paddings.
		itemsLayout.measure(MeasureSpec
						.makeMeasureSpec(width - 2 * horizontalPadding, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

		return width;
	}

	/**
	 * Checks whether the item index is valid
	 *
	 * @param index
	 *            the item index
	 * @return true if the index points to an item
	 */
	public final boolean isItemIndexValid(int index) {

		if (viewAdapter == null) return false;

		if (((IntArrayWheelAdapter) viewAdapter).items.length == 0) return false;

		// Any index is valid on a non-empty cyclic wheel because it is wrapped later.
		if (cyclic) return true;

		if (index >= 0 && index < ((IntArrayWheelAdapter) viewAdapter).items.length)
			return true;
		else
			return false;
	}

	/**
	 * Notifies clicking listerner about click event
	 *
	 * @param item
	 */
	public void notifyItemClicked(int item) {
		for (OnWheelClickedListener listener : clickListeners) {
			listener.onItemClicked(this, item);
		}
	}

	/**
	 * Rebuilds wheel items if necessary. Caches all unused items.
	 *
	 * @param clearCaches if true drop all cached views instead of recycling
	 *
	 */
	public void rebuildItems(boolean clearCaches) {

		if (clearCaches) {
			if (recycler.items != null) {
				recycler.items.clear();
			}
			if (recycler.emptyItems != null) {
				recycler.emptyItems.clear();
			}
			if (itemsLayout != null) {
				itemsLayout.removeAllViews();
			}
			scrollOffset = 0; // If viewAdapter has changed , scrollOffset is meaningless.
		} else if (itemsLayout != null) {
			recycler.recycleItems(itemsLayout, firstItem, new ItemsRange());

		}

		invalidate();
	}

	/**
	 * Calculates range for wheel items
	 * return the visible range of wheel items
	 */
	private ItemsRange getItemsRange() {
		if (getItemHeight() == 0) {
			return null;
		}

		int first = currentItem;
		int count = 1;

		// Grows the range by one item above and one below until it covers the height. For example,
		// height 300 and item height 100 give count 3 and first = currentItem - 1.
		while ((count * getItemHeight()) < getHeight()) {
			first--;
			count += 2; // top + bottom items
		}

		int offset = scrollOffset;
		if (offset != 0) {
			if (offset > 0) {
				first--;
			}
			int emptyItems = scrollOffset / getItemHeight();
			first -= emptyItems;
			count++;

			count += Math.abs(emptyItems);
		}
		return new ItemsRange(first, count);
	}

	/**
	 * Applies a scroll delta: updates the current item and the scroll offset
	 */
	public static void applyScrollDelta(WheelView that, int cantScroll) {

		that.scrollOffset += cantScroll;

		int itemHeight = that.getItemHeight();
		// Throws ArithmeticException while the item height is still 0.
		int n = that.scrollOffset / itemHeight;

		// A positive offset moves the content down, so the current index moves backwards by n
		// rows.
		int position = that.currentItem - n;
		int count = ((IntArrayWheelAdapter) that.viewAdapter).items.length;

		int fix = that.scrollOffset % itemHeight;

		// The remainder only counts as a further row once it passes half an item. With item height
		// 100, an offset of 230 gives n = 2 and leaves 30, while 270 becomes n = 3 and leaves -30.
		if (Math.abs(fix) <= itemHeight / 2)
			fix = 0;

		if (that.cyclic && count > 0) {

			if (fix > 0) {
				position--;
				n++;
			} else if (fix < 0) {
				position++;
				n--;
			}

			// fix position when have n * count items
			while (position < 0)
				position += count;
			position %= count;
		} else if (position < 0) {

			//	Position was negative, and we exceeded the scroll position.
			//	I now need to calculate the correct number of lines that I scrolled.

			n = that.currentItem;
			position = 0;
		} else if (position >= count) {

			// Position was more than number of items, and we need to scroll.
			//	I now need to calculate the correct number of lines that I scrolled.

			n = that.currentItem - count + 1;
			// With 10 items, current 7 and position 12, this gives n = -2 and clamps to item 9.
			position = count - 1;
		} else if (position > 0 && fix > 0) {

			position--;
			n++;
		} else if (position < count - 1 && fix < 0) {

			position++;
			n--;
		}

		// Saved because scrollToItem(position, false) resets scrollOffset to 0.
		int offset = that.scrollOffset;

		if (position != that.currentItem) {
			that.scrollToItem(position, false);
		} else {
			that.invalidate();
		}

		// Update offset
		that.scrollOffset = offset - n * itemHeight;
		// Keeps the offset within at most twice the height. For example, height 300 and offset 750
		// give 450.
		if (that.scrollOffset > that.getHeight())
			that.scrollOffset = that.scrollOffset % that.getHeight() + that.getHeight();
	}

	/**
	 *  Scroll the wheel
	 *  @param delta scrolling value
	 */
	public void startScroll(int delta, int time) {
		// Subtracts the current offset so the scroll ends aligned. Delta 2, item height 100 and
		// offset 30 scroll 170 pixels.
		scroller.scroll(delta * getItemHeight() - scrollOffset, time);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || getViewAdapter() == null) {
			return true;
		}

		switch (event.getAction()) {
			case MotionEvent.ACTION_MOVE:

				// Stops a scrolling parent from taking over the vertical drag.
				if (getParent() != null)
					getParent().requestDisallowInterceptTouchEvent(true);

				break;

			case MotionEvent.ACTION_UP:

				// Handle a click on an item away from the center.

				if (isTouching == false) {

					// Rounds the tap distance from the centre to whole items. With height 300 and
					// item height 100, y = 260 gives +1 and y = 40 gives -1. A result of 0 is the
					// centre item, which reports no click.
					int y = (int)event.getY() - getHeight()/2;
					int items = (y > 0) ? y + getItemHeight()/2 : y - getItemHeight()/2;
					items /= getItemHeight();

					if (items != 0 && isItemIndexValid(currentItem + items)) {
						notifyItemClicked(currentItem + items);
					}
				}

				break;
		}

		// Every event reaches the scroller, and returning true consumes the whole gesture.
		scroller.onTouchEvent(event);
		return true;
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (viewAdapter != null && ((IntArrayWheelAdapter) viewAdapter).items.length > 0) {

			ItemsRange range = getItemsRange();

			// Recycle views that are no longer visible
			boolean relayout = false;

			if (itemsLayout != null) {
				int i = recycler.recycleItems(itemsLayout, firstItem, range);
				relayout = (firstItem != i);
				firstItem = i;
			} else {
				ensureItemsLayout();
				relayout = true;
			}

			if (!relayout) {
				relayout = (firstItem != range.first) || (itemsLayout.getChildCount() != range.count);
			}

			// Prepends the missing items when the current first item still lies inside the range.
			// Otherwise it starts over from range.first.
			if (firstItem > range.first
					&& firstItem <= range.getLast()) {
				for (int i = firstItem - 1; i >= range.first; i--) {
					if (addItemView(i, true))
						firstItem = i;
					else
						break;
				}
			} else {
				firstItem = range.first;
			}

			// Add the remaining items at the end.

			int i = firstItem;
			for (int j = itemsLayout.getChildCount(); j < range.count; j++) {
				if (!addItemView(firstItem + j, false)
						&& itemsLayout.getChildCount() == 0) {
					++i;
				}
			}

			firstItem = i;

			if (relayout) {
				measureWidth(getWidth(), MeasureSpec.EXACTLY);
				layoutItems(getWidth(), getHeight());
			}

			try {
				canvas.save();

				// Centres currentItem. With currentItem 5, firstItem 4, item height 100 and height
				// 300, this is -(100 + (100 - 300) / 2) = 0 plus scrollOffset.
				canvas.translate(
						horizontalPadding,
						-((currentItem - firstItem) * getItemHeight()
								+ (getItemHeight() - getHeight()) / 2)
								+ scrollOffset
				);

				itemsLayout.draw(canvas);

				canvas.restore();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public final void layoutItems(int width, int height) {
		itemsLayout.layout(0, 0, width - 2 * horizontalPadding, height);
	}

	@Override
	public void onLayout(boolean changed, int left, int top,
	                        int right, int bottom) {
		itemsLayout.layout(0, 0, right - left - 2 * horizontalPadding, bottom - top );
	}


	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int mode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int mode2 = MeasureSpec.getMode(heightMeasureSpec);
		int desiredHeight = MeasureSpec.getSize(heightMeasureSpec);

		if (itemsLayout != null) {
			recycler.recycleItems(itemsLayout, firstItem, new ItemsRange());
		} else {
			ensureItemsLayout();
		}

		// Adds items from the bottom up, each at index 0, so they end up ascending. With
		// currentItem 5 and 3 visible items, the order is 4, 5, 6.
		for (int i = currentItem + visibleItems / 2; i >= currentItem - visibleItems / 2; --i) {
			if (addItemView(i, true))
				firstItem = i;
		}

		int width = measureWidth(widthSize, mode);

		int height;

		if (mode2 == MeasureSpec.EXACTLY) {
			height = desiredHeight;
		} else {
			if (itemsLayout != null && itemsLayout.getChildAt(0) != null) {
				itemHeightCache = itemsLayout.getChildAt(0).getMeasuredHeight();
			}

			// With topPadding 0, this is the item height times visibleItems. For example, 100 * 3
			// = 300.
			height = itemHeightCache * visibleItems - itemHeightCache * topPadding / 50;

			// Check against our minimum height
			height = Math.max(height, getSuggestedMinimumHeight());

			if (mode2 == MeasureSpec.AT_MOST) {
				height = Math.min(height, desiredHeight);
			}
		}

		setMeasuredDimension(width, height);
	}

    /**
     * Adds view for item to the layout
     *
     * @param index the item index
     * @param first true to add at the start, false to add at the end
     * @return true if corresponding item exists and is added
     */
    public final boolean addItemView(int index, boolean first) {
        View view = null;
        if(viewAdapter != null){
            final int count = ((IntArrayWheelAdapter) viewAdapter).items.length;
            if(count != 0){
                // For an index that is not valid, view stays null and the method returns false.
                if(!isItemIndexValid(index))  {
                    ((AbstractWheelAdapter) viewAdapter).getEmptyItem(recycler.getCachedView(recycler.emptyItems), itemsLayout);
                }
                else {
                    // Only a cyclic wheel gets here with a negative index. It is wrapped before
                    // the modulo.
                    while(index < 0){
                        index += count;
                    }
                    view = ((IntArrayWheelAdapter) viewAdapter).getItem(index % count, recycler.getCachedView(recycler.items), itemsLayout);
                }
            }
        }

        if (view == null) return false;

        if (first) {
            itemsLayout.addView(view, 0);
        } else {
            itemsLayout.addView(view);
        }

        return true;
    }

	public void setInterpolator(Interpolator interpolator) {
		// Stops any running animation before the scroller is replaced by an idle one with the new
		// interpolator.
		scroller.scroller.forceFinished(true);
		scroller.scroller = new Scroller(scroller.context, interpolator);
	}

	public static int getScrollOffset(WheelView view) {
		return view.scrollOffset;
	}

	public static int setScrollOffset(WheelView view, int offset) {
		view.scrollOffset = offset;
		return offset;
	}

	public static WheelScroller getScroller(WheelView view) {
		return view.scroller;
	}

	public static boolean isTouching(WheelView view) {
		return view.isTouching;
	}

	public static boolean setTouching(WheelView view, boolean touching) {
		view.isTouching = touching;
		return touching;
	}

	public int getVisibleItems() { return visibleItems; }

	public void setVisibleItems(int count) { visibleItems = count; }

}
