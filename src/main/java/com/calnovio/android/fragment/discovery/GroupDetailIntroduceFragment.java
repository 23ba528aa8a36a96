/*
 * Shows a group's description as mixed text and images in a RichTextLinearLayout. setData rebuilds
 * the layout from a GroupTeamInfo by splitting the description into pieces. Each piece containing
 * the image marker takes the next album picture in order, while other pieces become text views.
 */
package com.calnovio.android.fragment.discovery;

import android.os.Bundle;
import android.text.TextUtils;

import com.calnovio.android.R;
import com.calnovio.android.fragment.BaseFragment;
import com.calnovio.android.modle.group.GroupTeamDetail;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.RichTextLinearLayout;
import com.calnovio.android.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupDetailIntroduceFragment extends BaseFragment {


    RichTextLinearLayout mRiceTextView;

    public static GroupDetailIntroduceFragment newInstance() {
        Bundle args = new Bundle();
        GroupDetailIntroduceFragment fragment = new GroupDetailIntroduceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_group_detail_introduce;
    }

    @Override
    protected void initEventAndData() {

    }

    /**
     * Removing all views first means repeated calls replace the content rather than append to it.
     * groupTeamInfo must be non-null. Example: pieces text, marker, text, marker with one album
     * picture give text, image 0, text, and then the second marker shown as text, since
     * picSizeIndex is already 1.
     */
    public void setData(GroupTeamDetail.GroupTeamInfo groupTeamInfo) {
        mRiceTextView.removeAllViews();


        if (groupTeamInfo.album != null && groupTeamInfo.album.size() != 0) {
            int picSizeIndex = 0;
            ArrayList<String> resultList = new ArrayList<>();
            List<String> list = StringUtils.cutStringByImgTag(groupTeamInfo.des);
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).contains("[IM_IMG]") && picSizeIndex < groupTeamInfo.album.size()) {
                    String picData = PictureUtil.getAvatarUrl(groupTeamInfo.album.get(picSizeIndex).filepath);
                    resultList.add(picData);
                    // resultList holds the URLs added so far and is passed along with this
                    // picture's index.
                    mRiceTextView.addImageViewAtIndex(picData, true, resultList, picSizeIndex);
                    picSizeIndex += 1;
                } else {
                    mRiceTextView.addTextViewAtIndex(list.get(i));
                }
            }
        } else {
            // Without album pictures, the whole description becomes one text view; an empty or
            // null description adds nothing.
            if (!TextUtils.isEmpty(groupTeamInfo.des))
                mRiceTextView.addTextViewAtIndex(groupTeamInfo.des);
        }

    }
}
