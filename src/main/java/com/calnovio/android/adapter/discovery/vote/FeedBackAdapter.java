/*
 * Backs a three-column image grid for a feedback screen from a mixed list of objects. getViewType
 * sends each PhotoModel to an image cell with a delete button and every other item to an add-image
 * tile, and OnCreateViewHolder builds the matching holder. The adapter does not delete anything
 * itself: the image cell posts an event on the default EventBus that carries the item's position,
 * and the list change is left to whoever subscribes.
 */
package com.calnovio.android.adapter.discovery.vote;

import android.content.Context;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.view.photoselect.PhotoModel;
import com.calnovio.android.view.photoselect.SquaredImageView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.greenrobot.eventbus.EventBus;

public class FeedBackAdapter extends RecyclerArrayAdapter<Object> {

    /**
     * Cell width handed to image loading, a third of the display width, so 1080 px gives 360; it
     * falls back to 0 when no WindowManager is available.
     */
    private final int mGridWidth;
    private static final int TYPE_SELECT_IMAGE = 1;
    private static final int TYPE_IMAGE = 2;
    private Context mContext;

    public FeedBackAdapter(Context context) {
        super(context);
        mContext = context;
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) { mGridWidth = wm.getDefaultDisplay().getWidth() / 3; }
        else { mGridWidth = 0; }
    }

    @Override
    public int getViewType(int position) {
        // Only PhotoModel items become image cells; any other item, such as the add-image entry,
        // is bound by FeedSelectImgHolder, whose setData expects a String.
        if (getItem(position) instanceof PhotoModel) return TYPE_IMAGE;
        return TYPE_SELECT_IMAGE;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SELECT_IMAGE) {
            return new FeedSelectImgHolder(parent);
        }
        return new FeedImgHolder(parent);
    }

    private class FeedImgHolder extends BaseViewHolder<PhotoModel> {
        private SquaredImageView imageView;
        private ImageView imgDeleteImg;

        public FeedImgHolder(ViewGroup parent) {
            super(parent, R.layout.item_feed_back_image);
            imageView = $(R.id.image);
            imgDeleteImg = $(R.id.iv_delete_img);
        }

        @Override
        public void setData(PhotoModel photoModel) {
            imageView.setLocalImage(mContext, photoModel.getPhotoPath(), R.drawable.mis_default_error, mGridWidth);
            // The position is read when the cell is bound and sent as a string, so the event names
            // the data position this cell held at its last bind.
            FinishActivityEvent event = new FinishActivityEvent(FinishActivityEvent.EVENT_DELETE_PIC);
            event.setTypeId("" + getDataPosition());
            imgDeleteImg.setOnClickListener(t -> EventBus.getDefault().post(event));
        }
    }

    private class FeedSelectImgHolder extends BaseViewHolder<String> {

        private TextView txtPicCount;

        public FeedSelectImgHolder(ViewGroup parent) {
            super(parent, R.layout.item_feed_back_select_image);
            txtPicCount = $(R.id.txt_select_pic);
        }

        @Override
        public void setData(String count) {
            // Puts the passed count inside the add-image label, so "3" shows as 添加图片(3).
            txtPicCount.setText("添加图片(" + count + ")");
        }
    }
}
