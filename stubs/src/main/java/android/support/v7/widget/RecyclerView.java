// Stand-in for the Android support library's RecyclerView (Google's repository only): a plain list
// that creates and binds one holder for every item of its adapter and lays them out in its layout
// manager's orientation, spaced by the item decorations, scrolled to the position asked for. Touches
// go to the item touch listeners first.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;

    private Adapter adapter;
    private LayoutManager layoutManager;
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<OnItemTouchListener> touchListeners = new ArrayList<>();
    private OnItemTouchListener activeListener;
    private final List<ViewHolder> holders = new ArrayList<>();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerView = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.recyclerView = this;
        }
        rebuild();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        // A null manager throws NullPointerException here, unlike the library, which accepts null
        // and then stops laying out children.
        layoutManager.recyclerView = this;
        requestLayout();
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.add(listener);
    }

    public View findChildViewUnder(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            float left = child.getLeft() - getScrollX();
            float top = child.getTop() - getScrollY();
            if (x >= left && x <= left + child.getWidth() && y >= top && y <= top + child.getHeight()) {
                return child;
            }
        }
        return null;
    }

    public int getChildAdapterPosition(View child) {
        for (ViewHolder holder : holders) {
            if (holder.itemView == child) {
                return holder.position;
            }
        }
        return NO_POSITION;
    }

    /**
     * Creates and binds a holder for every item at once and keeps none for reuse, unlike the
     * library, which binds only items on screen and recycles holders.
     */
    void rebuild() {
        removeAllViews();
        holders.clear();
        if (adapter != null) {
            for (int position = 0; position < adapter.getItemCount(); position++) {
                ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
                holder.position = position;
                adapter.onBindViewHolder(holder, position);
                holders.add(holder);
                addView(holder.itemView);
            }
        }
        requestLayout();
    }

    /**
     * With no layout manager the stub still stacks items vertically, unlike the library, which
     * skips layout until a manager is set.
     */
    private boolean isVertical() {
        return layoutManager == null || layoutManager.orientation == VERTICAL;
    }

    private Rect offsets(View child) {
        Rect total = new Rect();
        for (ItemDecoration decoration : decorations) {
            Rect rect = new Rect();
            decoration.getItemOffsets(rect, child, this, new State());
            total.left += rect.left;
            total.top += rect.top;
            total.right += rect.right;
            total.bottom += rect.bottom;
        }
        return total;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int main = 0;
        int cross = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Rect rect = offsets(child);
            int horizontal = getPaddingLeft() + getPaddingRight() + rect.left + rect.right;
            int vertical = getPaddingTop() + getPaddingBottom() + rect.top + rect.bottom;
            LayoutParams params = child.getLayoutParams();
            if (isVertical()) {
                child.measure(getChildMeasureSpec(widthSpec, horizontal, params.width),
                        getChildMeasureSpec(unspecified, 0, params.height));
                main += child.getMeasuredHeight() + rect.top + rect.bottom;
                cross = Math.max(cross, child.getMeasuredWidth() + horizontal);
            } else {
                child.measure(getChildMeasureSpec(unspecified, 0, params.width),
                        getChildMeasureSpec(heightSpec, vertical, params.height));
                main += child.getMeasuredWidth() + rect.left + rect.right;
                cross = Math.max(cross, child.getMeasuredHeight() + vertical);
            }
        }
        if (isVertical()) {
            setMeasuredDimension(resolveSize(cross, widthSpec), resolveSize(main + getPaddingTop() + getPaddingBottom(), heightSpec));
        } else {
            setMeasuredDimension(resolveSize(main + getPaddingLeft() + getPaddingRight(), widthSpec), resolveSize(cross, heightSpec));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = getPaddingLeft();
        int y = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Rect rect = offsets(child);
            int left = x + rect.left;
            int top = y + rect.top;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            if (isVertical()) {
                y = child.getBottom() + rect.bottom;
            } else {
                x = child.getRight() + rect.right;
            }
        }
        // The pending position is never cleared, so each later layout scrolls back to it, unlike
        // the library, which applies it once; here the item's start is always aligned to the edge.
        if (layoutManager != null && layoutManager.pendingPosition >= 0 && layoutManager.pendingPosition < getChildCount()) {
            View target = getChildAt(layoutManager.pendingPosition);
            scrollTo(isVertical() ? 0 : target.getLeft(), isVertical() ? target.getTop() : 0);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    private boolean interceptByListeners(MotionEvent e) {
        for (OnItemTouchListener listener : touchListeners) {
            if (listener.onInterceptTouchEvent(this, e)) {
                activeListener = listener;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            activeListener = null;
        }
        return interceptByListeners(e);
    }

    /**
     * A drag never scrolls the list in this stub, since touches only reach the item touch
     * listeners, unlike the library, which scrolls on drag.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (activeListener != null) {
            activeListener.onTouchEvent(this, e);
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                activeListener = null;
            }
        } else if (action != MotionEvent.ACTION_DOWN) {
            interceptByListeners(e);
        }
        return true;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.rebuild();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
        final int orientation;
        RecyclerView recyclerView;
        int pendingPosition = NO_POSITION;

        LayoutManager(int orientation) {
            this.orientation = orientation;
        }

        public void scrollToPosition(int position) {
            pendingPosition = position;
            if (recyclerView != null) {
                recyclerView.requestLayout();
            }
        }
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    public static class State {
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e);

        void onTouchEvent(RecyclerView view, MotionEvent e);

        /**
         * Never called by this stub, which does not override requestDisallowInterceptTouchEvent,
         * unlike the library, which passes that request to each listener.
         */
        void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);
    }
}
