/*
 * A BaseAdapter that shows users with an avatar, a name and a badge chosen by vipcert type, and
 * opens UserProfileActivity with the user's uid when an item is tapped. Views are inflated once
 * and their children cached in a Viewhodler stored as the view's tag, so each later getView call
 * only rebinds data.
 */
package com.calnovio.android.adapter.personal;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.personal.UserProfileActivity;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.view.NetworkImageView;

import java.util.List;

public class PublicUserAdapter extends BaseAdapter {

    private Context context;
    private List<UserInfo> userInfoList;

    public PublicUserAdapter(Context context, List<UserInfo> userInfoList) {
        this.context = context;
        this.userInfoList = userInfoList;
    }

    @Override
    public int getCount() {
        // The list passed to the constructor must be non-null, since both count and lookup use it
        // directly.
        return userInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return userInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Viewhodler viewhodler;
        // A recycled view already carries its Viewhodler in the tag, so only new views are
        // inflated and searched.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_public_user, null);
            viewhodler = new Viewhodler();
            viewhodler.img = (NetworkImageView) convertView.findViewById(R.id.adapter_public_user_head);
            viewhodler.tv = (TextView) convertView.findViewById(R.id.adapter_public_user_name);
            viewhodler.renzhenBlueYellow = (ImageView) convertView.findViewById(R.id.renzhen_blue_yellow);

            convertView.setTag(viewhodler);
        } else {
            viewhodler = (Viewhodler) convertView.getTag();
        }
        final UserInfo data = userInfoList.get(position);
        viewhodler.tv.setText(data.getUname());
        // Unlike the list adapter, the avatar URL is built from the avatar value alone, with the
        // default head icon as the placeholder.
        viewhodler.img.setImageWithUrl(PictureUtil.getAvatarUrl(data.getAvatar()), R.drawable.default_head_icon);

        if (data.getVipcert() != null) {
            // When a vipcert is present its type must be non-null, since equals is called on it
            // directly. Type "4" gives the yellow badge, "5" the blue one, and anything else hides
            // it.
            if (data.getVipcert().getType().equals("4")) {
                viewhodler.renzhenBlueYellow.setVisibility(View.VISIBLE);
                viewhodler.renzhenBlueYellow.setImageResource(R.drawable.yellow_logo_v);
            } else if (data.getVipcert().getType().equals("5")) {
                viewhodler.renzhenBlueYellow.setVisibility(View.VISIBLE);
                viewhodler.renzhenBlueYellow.setImageResource(R.drawable.blue_logo_v);
            } else {
                viewhodler.renzhenBlueYellow.setVisibility(View.GONE);
            }
        } else {
            viewhodler.renzhenBlueYellow.setVisibility(View.GONE);
        }
        // The listener is set again on each call so a reused view opens the profile of the user
        // now shown.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, UserProfileActivity.class);
                intent.putExtra("user_id", data.getUid());
                context.startActivity(intent);
            }
        });
        return convertView;
    }


    class Viewhodler {
        public NetworkImageView img;
        public TextView tv;
        ImageView renzhenBlueYellow;
    }
}
