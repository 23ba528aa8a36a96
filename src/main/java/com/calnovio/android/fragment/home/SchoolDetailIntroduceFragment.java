/*
 * Renders a GroupTeam's description, stored as a serializable under "des" by newInstance, inside a
 * RichTextLinearLayout. When the team has album entries, the description is split on image tags,
 * and each piece containing [IM_IMG] shows the next album image in order while every other piece
 * shows as text. Without an album, the whole description is shown as one text view, unless it is
 * empty.
 */
package com.calnovio.android.fragment.home;

import android.os.Bundle;
import android.text.TextUtils;

import com.calnovio.android.R;
import com.calnovio.android.fragment.BaseFragment;
import com.calnovio.android.modle.SchoolDetail;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.RichTextLinearLayout;
import com.calnovio.android.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SchoolDetailIntroduceFragment extends BaseFragment {
    RichTextLinearLayout mRiceTextView;

    @Override
    protected int getLayout() {
        return R.layout.fragment_group_detail_introduce;
    }

    public static SchoolDetailIntroduceFragment newInstance(SchoolDetail.GroupTeam des) {
        Bundle args = new Bundle();
        args.putSerializable("des", des);
        SchoolDetailIntroduceFragment fragment = new SchoolDetailIntroduceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initEventAndData() {
        hasPreloadView();
        getEventList();
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        if (!isPreloadview || !isVisible || !isLoaded) {
            return;
        }

    }

    private void getEventList() {
        SchoolDetail.GroupTeam des = (SchoolDetail.GroupTeam) getArguments().getSerializable("des");
        // Removing the old views first means a repeated call does not duplicate the content.
        mRiceTextView.removeAllViews();
        //判断是否有相册
        if (des.getAlbum() != null && des.getAlbum().size() != 0) {
            //图文混排
            ArrayList<String> imageUrls = new ArrayList<>();
            List<String> list = StringUtils.cutStringByImgTag(des.getDes());
            int flag = 0;
            for (int i = 0; i < list.size(); i++) {
                // Images are used only while album entries remain. For example, with pieces text,
                // [IM_IMG], text, [IM_IMG], [IM_IMG] and two album entries, the first two markers
                // become images 0 and 1 and the third marker piece is shown as text.
                if (list.get(i).contains("[IM_IMG]") && flag < des.getAlbum().size()) {
                    String avatarUrl = PictureUtil.getAvatarUrl(des.getAlbum().get(flag).getFilepath());
                    imageUrls.add(avatarUrl);
                    // Passes the URLs collected so far and this image's index within them.
                    mRiceTextView.addImageViewAtIndex(avatarUrl, true, imageUrls, flag);
                    flag++;
                } else {
                    mRiceTextView.addTextViewAtIndex(list.get(i));
                }
            }
        } else {//直接显示文字
            if (!TextUtils.isEmpty(des.getDes())) {
                mRiceTextView.addTextViewAtIndex(des.getDes());
            }
        }
    }
}
