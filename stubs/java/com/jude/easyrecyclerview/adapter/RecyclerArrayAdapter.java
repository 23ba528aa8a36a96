// Stand-in for jude EasyRecyclerView (com.jude:easyrecyclerview), which no registry serves.
// Written from the app's callers.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * An adapter over a list of items. Subclasses make the holders ({@link #OnCreateViewHolder}) and
 * may split items into view types ({@link #getViewType}); binding hands each item to its holder.
 * <p>
 * Paging: once {@link #setMore} or {@link #setNoMore} is called, the list ends with a footer.
 * After items are added the footer shows the "more" view, and when it comes into sight the more
 * listener is told once; adding an empty batch ends paging and the footer shows the "no more"
 * view. {@link #clear()} and {@link #removeAll()} start over.
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnMoreListener {
        void onMoreShow();

        void onMoreClick();
    }

    private static final int TYPE_FOOTER = Integer.MIN_VALUE;

    private static final int STATUS_NONE = 0;
    private static final int STATUS_MORE = 1;
    private static final int STATUS_NO_MORE = 2;

    private final List<T> mObjects = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private OnItemClickListener mItemClickListener;

    private boolean mHasFooter;
    private int mMoreLayout;
    private int mNoMoreLayout;
    private OnMoreListener mMoreListener;
    private int mStatus = STATUS_NONE;
    private boolean mMoreShown;
    private boolean mFooterAttached;
    private FrameLayout mFooterView;
    private View mMoreView;
    private View mNoMoreView;

    private final RecyclerView.OnScrollListener mLayoutListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Also called after a layout that changed which items are in sight.
            checkMoreShown();
        }
    };

    public RecyclerArrayAdapter(Context context) {
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    /** The view type of the item at {@code position}; 0 unless a subclass says otherwise. */
    public int getViewType(int position) {
        return 0;
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    /** The adapter's own list of items. */
    public int getCount() {
        return mObjects.size();
    }

    public List<T> getAllData() {
        return mObjects;
    }

    public void add(T object) {
        mObjects.add(object);
        onDataAdded(1);
        notifyItemInserted(mObjects.size() - 1);
    }

    public void addAll(Collection<? extends T> collection) {
        int count = collection == null ? 0 : collection.size();
        if (count > 0) {
            mObjects.addAll(collection);
        }
        onDataAdded(count);
        // Also sent for an empty batch: the list's observers learn that the load has ended.
        notifyItemRangeInserted(mObjects.size() - count, count);
    }

    public void update(T object, int position) {
        mObjects.set(position, object);
        notifyItemChanged(position);
    }

    public void remove(int position) {
        mObjects.remove(position);
        notifyItemRemoved(position);
    }

    public void clear() {
        int count = mObjects.size();
        mObjects.clear();
        setStatus(STATUS_NONE);
        if (count > 0) {
            notifyItemRangeRemoved(0, count);
        } else {
            // Sent for an empty list too: the list's observers learn that the load has ended.
            notifyDataSetChanged();
        }
    }

    public void removeAll() {
        clear();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return mItemClickListener;
    }

    /** Shows {@code layoutRes} at the end of the list while more items may follow. */
    public void setMore(@LayoutRes int layoutRes, final OnLoadMoreListener listener) {
        setMore(layoutRes, new OnMoreListener() {
            @Override
            public void onMoreShow() {
                listener.onLoadMore();
            }

            @Override
            public void onMoreClick() {
            }
        });
    }

    /** Shows {@code layoutRes} at the end of the list while more items may follow. */
    public void setMore(@LayoutRes int layoutRes, OnMoreListener listener) {
        mMoreLayout = layoutRes;
        mMoreListener = listener;
        if (mMoreView != null) {
            mFooterView.removeView(mMoreView);
            mMoreView = null;
        }
        addFooter();
    }

    /** Shows {@code layoutRes} at the end of the list once paging has ended. */
    public void setNoMore(@LayoutRes int layoutRes) {
        mNoMoreLayout = layoutRes;
        if (mNoMoreView != null) {
            mFooterView.removeView(mNoMoreView);
            mNoMoreView = null;
        }
        addFooter();
    }

    /** Ends paging: the footer shows the "no more" view. */
    public void stopMore() {
        setStatus(STATUS_NO_MORE);
    }

    /** Holds paging after a failed load: the footer hides until items are added again. */
    public void pauseMore() {
        setStatus(STATUS_NONE);
    }

    /** Lets the footer span every column of a grid; each item takes one. */
    public GridLayoutManager.SpanSizeLookup obtainGridSpanSizeLookUp(final int maxSize) {
        return new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position >= mObjects.size() ? maxSize : 1;
            }
        };
    }

    private void addFooter() {
        if (!mHasFooter) {
            mHasFooter = true;
            notifyItemInserted(mObjects.size());
        } else {
            showFooter();
        }
    }

    private void onDataAdded(int count) {
        if (count > 0) {
            if (mMoreListener != null) {
                setStatus(STATUS_MORE);
            }
        } else if (mMoreListener != null || mNoMoreLayout != 0) {
            setStatus(STATUS_NO_MORE);
        }
    }

    private void setStatus(int status) {
        mStatus = status;
        mMoreShown = false;
        showFooter();
    }

    private void showFooter() {
        if (mFooterView == null) {
            return;
        }
        if (mMoreView != null) {
            mMoreView.setVisibility(View.GONE);
        }
        if (mNoMoreView != null) {
            mNoMoreView.setVisibility(View.GONE);
        }
        if (mStatus == STATUS_MORE && mMoreLayout != 0) {
            if (mMoreView == null) {
                mMoreView = inflateFooter(mMoreLayout);
                mMoreView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mMoreListener != null) {
                            mMoreListener.onMoreClick();
                        }
                    }
                });
            }
            mMoreView.setVisibility(View.VISIBLE);
        } else if (mStatus == STATUS_NO_MORE && mNoMoreLayout != 0) {
            if (mNoMoreView == null) {
                mNoMoreView = inflateFooter(mNoMoreLayout);
            }
            mNoMoreView.setVisibility(View.VISIBLE);
        }
    }

    private View inflateFooter(int layoutRes) {
        View view = LayoutInflater.from(mFooterView.getContext()).inflate(layoutRes, mFooterView, false);
        mFooterView.addView(view);
        return view;
    }

    private final Runnable mCheckMoreShown = new Runnable() {
        @Override
        public void run() {
            checkMoreShown();
        }
    };

    /**
     * Tells the more listener, once per batch, that the "more" view is in sight: checked after
     * the footer is attached to the list, after each layout or scroll, and once running item
     * animations (a footer moving out of sight) have ended.
     */
    private void checkMoreShown() {
        if (mStatus != STATUS_MORE || mMoreShown || mMoreListener == null || !mFooterAttached
                || !(mFooterView.getParent() instanceof RecyclerView)) {
            return;
        }
        RecyclerView.ItemAnimator animator = ((RecyclerView) mFooterView.getParent()).getItemAnimator();
        if (animator != null && animator.isRunning()) {
            animator.isRunning(new RecyclerView.ItemAnimator.ItemAnimatorFinishedListener() {
                @Override
                public void onAnimationsFinished() {
                    mHandler.post(mCheckMoreShown);
                }
            });
            return;
        }
        if (isFooterInSight()) {
            mMoreShown = true;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mStatus == STATUS_MORE && mMoreListener != null) {
                        mMoreListener.onMoreShow();
                    }
                }
            });
        }
    }

    private boolean isFooterInSight() {
        RecyclerView list = (RecyclerView) mFooterView.getParent();
        return mFooterView.getBottom() > list.getPaddingTop()
                && mFooterView.getTop() < list.getHeight() - list.getPaddingBottom()
                && mFooterView.getRight() > list.getPaddingLeft()
                && mFooterView.getLeft() < list.getWidth() - list.getPaddingRight();
    }

    @Override
    public int getItemCount() {
        return mObjects.size() + (mHasFooter ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= mObjects.size()) {
            return TYPE_FOOTER;
        }
        return getViewType(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            if (mFooterView == null) {
                mFooterView = new FrameLayout(parent.getContext());
                mFooterView.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else if (mFooterView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mFooterView.getParent()).removeView(mFooterView);
            }
            showFooter();
            return new BaseViewHolder(mFooterView);
        }
        final BaseViewHolder holder = OnCreateViewHolder(parent, viewType);
        if (mItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    if (mItemClickListener != null && position != RecyclerView.NO_POSITION) {
                        mItemClickListener.onItemClick(position);
                    }
                }
            });
        }
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_FOOTER) {
            showFooter();
            return;
        }
        holder.setData(getItem(position));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(mLayoutListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        recyclerView.removeOnScrollListener(mLayoutListener);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        if (holder.itemView == mFooterView) {
            mFooterAttached = true;
            // Looked at once the list has laid the footer out.
            mHandler.post(mCheckMoreShown);
        }
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        if (holder.itemView == mFooterView) {
            mFooterAttached = false;
        }
    }
}
