/*
 * Lays out a user's profile details and photo album inside a UserProfileActivity, using
 * fragment_new_userinfo. initEventAndData looks up every view, then initView fills the text
 * fields, lookup-based icons and certification rows from a UserInfo and starts an album request
 * with this fragment as the callback. That populating path runs only in a UserProfileActivity and
 * only past the null check on the UserInfo. postAlbumGetSuccess or postAlbumGetFail then fills or
 * hides the photo grid. initView also stores userId and the certificate id, type, photo and
 * description in fields, and the click handlers read these to choose and fill the activity they
 * open.
 */
package com.calnovio.android.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovio.android.R;
import com.calnovio.android.activity.personal.EditorExampleActivity;
import com.calnovio.android.activity.personal.IdentifyDetailActivity;
import com.calnovio.android.activity.personal.UserProfileActivity;
import com.calnovio.android.adapter.discovery.PhotoEditorAdapter;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.callback.IAlbumGetCallback;
import com.calnovio.android.modle.City;
import com.calnovio.android.modle.Country;
import com.calnovio.android.modle.Horn;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.modle.Vocation;
import com.calnovio.android.util.DataCenter;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.ViewIdUtils;
import com.calnovio.android.view.MyGridView;
import com.calnovio.android.view.NetworkImageView;
import com.calnovio.android.view.photoselect.PhotoModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class UserInfoFragment extends BaseFragment implements IAlbumGetCallback {

    TextView userinfoSign;
    TextView userinfoLove;
    TextView userinfoHome;
    TextView userinfoCountry;
    TextView userinfoCity;
    TextView userinfoSchool;
    ImageView userinfoVocation;
    TextView userinfoVocationText;
    TextView userinfoHorn;
    TextView userinfoHornText;
    TextView userinfoIntrest;
    TextView userinfoStar;
    LinearLayout userinfoLlSign;
    TextView userIdenDetails;
    LinearLayout rezhenDetails;
    NetworkImageView userHead;
    TextView renzhenDes;
    TextView userinfoAbbr;
    LinearLayout llEditorMes;
    MyGridView mMyPhotoGrid;
    LinearLayout llGridPhoto;
    TextView tvEditorMes;
    ImageView ivEditorMes;
    TextView morePhoto;
    TextView userinfoEducation;
    TextView userinfoReturnTime;
    TextView userinfoCompany;

    /**
     * Uid of the profile being shown; it is compared with the login uid to tell the viewer's own
     * profile from someone else's.
     */
    String userId;
    String interestNum;
    private PhotoEditorAdapter mPhotoMyAdapter;
    /**
     * Created once and refilled in place by postAlbumGetSuccess, so the list objects handed to the
     * adapter in initView stay the ones that get updated.
     */
    private ArrayList<PhotoModel> mMyPhotoInfos = new ArrayList<>();
    /**
     * Holds one small-image URL for each entry of mMyPhotoInfos, in the same order.
     */
    ArrayList<String>pathLis=new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.fragment_new_userinfo;
    }

    @Override
    protected void initEventAndData() {
        // Fields are looked up by hand rather than by ButterKnife.
        userinfoSign = (TextView) rootView.findViewById(R.id.userinfo_sign);
        userinfoLove = (TextView) rootView.findViewById(R.id.userinfo_love);
        userinfoCountry = (TextView) rootView.findViewById(R.id.userinfo_country);
        userinfoSchool = (TextView) rootView.findViewById(R.id.userinfo_school);
        userinfoVocation = (ImageView) rootView.findViewById(R.id.userinfo_vocation);
        userinfoHorn = (TextView) rootView.findViewById(R.id.userinfo_horn);
        userinfoIntrest = (TextView) rootView.findViewById(R.id.userinfo_intrest);
        userinfoCity = (TextView) rootView.findViewById(R.id.userinfo_city);
        userinfoHome = (TextView) rootView.findViewById(R.id.userinfo_home);
        userinfoHornText = (TextView) rootView.findViewById(R.id.userinfo_horn_dis);
        userinfoVocationText = (TextView) rootView.findViewById(R.id.userinfo_vocation_dis);
        userinfoStar = (TextView) rootView.findViewById(R.id.userinfo_star);
        userinfoLlSign = (LinearLayout) rootView.findViewById(R.id.userinfo_ll_sign);
        userIdenDetails=(TextView)rootView.findViewById(R.id.more_mes);
        rezhenDetails=(LinearLayout)rootView.findViewById(R.id.rezhen_details);
        userHead = (NetworkImageView) rootView.findViewById(R.id.user_renzhen_head);
        renzhenDes=(TextView) rootView.findViewById(R.id.renzhen_des);
        userinfoAbbr = (TextView) rootView.findViewById(R.id.userinfo_abbr);
        llEditorMes=(LinearLayout)rootView.findViewById(R.id.ll_editor_mes);
        mMyPhotoGrid=(MyGridView)rootView.findViewById(R.id.my_photo_grid);
        llGridPhoto=(LinearLayout)rootView.findViewById(R.id.ll_grid_photo);
        tvEditorMes=(TextView)rootView.findViewById(R.id.tv_editor_mes);
        ivEditorMes=(ImageView)rootView.findViewById(R.id.iv_editor_mes);
        morePhoto=(TextView)rootView.findViewById(R.id.more_photo);
        userinfoEducation = (TextView) rootView.findViewById(R.id.userinfo_education);
        userinfoReturnTime = (TextView) rootView.findViewById(R.id.userinfo_return_time);
        userinfoCompany = (TextView) rootView.findViewById(R.id.userinfo_company);
        // Must come after the lookups above, since initView writes into these views.
        initView();
    }

    /**
     * Set in initView from the VIP certificate: id and type whenever a certificate exists, photo
     * and des only when its photo is non-blank. They are never reset, and the click handlers read
     * them.
     */
    String id, type;
    String photo, des;

    public void initView() {
        Activity activity = getActivity();
        // Only a UserProfileActivity host gets population and the album request; any other host
        // keeps the layout's default content.
        if (activity instanceof UserProfileActivity) {
            UserInfo userInfo = null;
            if (userInfo==null) {
               return;
            }
            userId=userInfo.getUid();
            // The adapter is created before the request is sent, since the success callback calls
            // notifyDataSetChanged on it.
            mPhotoMyAdapter=new PhotoEditorAdapter(getActivity(),mMyPhotoInfos,pathLis);
            mMyPhotoGrid.setAdapter(mPhotoMyAdapter);
            // The dialog is dismissed in postAlbumGetSuccess or postAlbumGetFail.
            showProgressDialog();
            // Asks for the album of userId on behalf of the logged-in uid; the result comes back
            // through postAlbumGetSuccess or postAlbumGetFail on this fragment.
            AccountManager.newInstance().postAlbumGet(AccountManager.newInstance().getLoginUid(),userId,this);
            // Null string fields are shown as empty strings.
            userinfoHome.setText(userInfo.getHome() == null ? "" : userInfo.getHome());
            userinfoLove.setText(userInfo.getAffective() == null ? "" : userInfo.getAffective());
            userinfoSchool.setText(userInfo.getSchool_name() == null ? "" : userInfo.getSchool_name() );
            userinfoSign.setText(userInfo.getSign() == null ? "" : userInfo.getSign());
            userinfoHornText.setText(userInfo.getHorn_description() == null ? "" : userInfo.getHorn_description());
            userinfoAbbr.setText(userInfo.getHaigui_num() == null ? "" : userInfo.getHaigui_num());
            userinfoVocationText.setText(userInfo.getVocation_description() == null ? "" : userInfo.getVocation_description());
            userinfoEducation.setText(userInfo.getEducation() == null ? "" : userInfo.getEducation());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年", Locale.getDefault());
            Date mReturnDayDate;
            // Return time is seconds since the epoch as a decimal string. Multiplying by 1000L
            // gives the milliseconds Date expects, and the pattern prints only the year. Null or
            // empty leaves the field untouched, and a non-numeric value makes parseLong throw
            // NumberFormatException.
            if (!(userInfo.getReturn_time() == null || TextUtils.isEmpty(userInfo.getReturn_time()))) {
                 mReturnDayDate = new Date(Long.parseLong(userInfo.getReturn_time())*1000L);
                userinfoReturnTime.setText(sdf.format(mReturnDayDate));
            }
            // When both are present they are joined with one space, so company C and position P
            // give "C P". If only one is present it is shown alone. If both are null the field
            // gets null text, which TextView shows as empty.
            if( userInfo.getCompany()==null||userInfo.getPosition()==null){
                if(userInfo.getCompany()==null){
                    userinfoCompany.setText(userInfo.getPosition());
                }else{
                    userinfoCompany.setText(userInfo.getCompany());
                }
            }else{
                userinfoCompany.setText(userInfo.getCompany()+" "+userInfo.getPosition());
            }
            // id and type are kept for the click handlers. Without a certificate, both the
            // certification row and the edit prompt are hidden.
            if (userInfo.getVipcert()!=null){
                id=userInfo.getVipcert().getId();
                type=userInfo.getVipcert().getType();
            }
            else{
                rezhenDetails.setVisibility(View.GONE);
                llEditorMes.setVisibility(View.GONE);
            }
            // There are three cases. A certificate with a non-blank photo shows the certification
            // row with a 90x90 avatar URL and hides the edit prompt. No certificate hides both. A
            // certificate without a photo shows the edit prompt only on the viewer's own profile.
            if (userInfo.getVipcert()!=null&&userInfo.getVipcert().getPhoto()!=null&&!TextUtils.isEmpty(userInfo.getVipcert().getPhoto().trim())){
                photo=userInfo.getVipcert().getPhoto();
                des= userInfo.getVipcert().getDes();
                rezhenDetails.setVisibility(View.VISIBLE);
                llEditorMes.setVisibility(View.GONE);
                renzhenDes.setText(userInfo.getVipcert().getDes());
                userHead.setImageWithUrl(PictureUtil.getAvatarUrl(activity,userInfo.getVipcert().getPhoto(), 90, 90), R.drawable.default_circle_icon);
            }
            else if(userInfo.getVipcert()==null){
                rezhenDetails.setVisibility(View.GONE);
                llEditorMes.setVisibility(View.GONE);
            }
            else {
                if(AccountManager.newInstance().getLoginUid().equals(userId)){
                    rezhenDetails.setVisibility(View.GONE);
                    llEditorMes.setVisibility(View.VISIBLE);
                    // Type "4" selects the yellow colour and arrow, and "5" the blue ones. Any
                    // other type keeps the prompt's layout text and image.
                    if (type.equals("4")) {
                        tvEditorMes.setText("立即去编辑黄V资料");
                        tvEditorMes.setTextColor(getResources().getColor(R.color.text_normal_yellow));
                        ivEditorMes.setImageResource(R.drawable.more_right);
                    } else if (type.equals("5")) {
                        tvEditorMes.setText("立即去编辑蓝V资料");
                        tvEditorMes.setTextColor(getResources().getColor(R.color.text_normal_blue));
                        ivEditorMes.setImageResource(R.drawable.more_right_blue);
                    }
                }
                else{
                    rezhenDetails.setVisibility(View.GONE);
                    llEditorMes.setVisibility(View.GONE);
                }
            }
            // Vocation, horn, city and country are looked up by id in DataCenter. A null result
            // leaves the matching view as it was, except for the horn view, which is hidden.
            Vocation vocation = DataCenter.getInstance().getVocationById(userInfo.getVocation_id());
            if (vocation != null) {
                // The drawable id found from the vocation's small_image name is used when it is
                // positive; otherwise industry_it is the fallback icon.
                int drawableRes = ViewIdUtils.getDrawableResourceByName(getActivity(), vocation.getSmall_image());
                if (drawableRes > 0) {
                    userinfoVocation.setImageResource(drawableRes);
                } else {
                    userinfoVocation.setImageResource(R.drawable.industry_it);
                }
            }
            Horn horn = DataCenter.getInstance().getHornById(userInfo.getHorn_id());
            if (horn != null) {
                userinfoHorn.setVisibility(View.VISIBLE);
                userinfoHorn.setText(horn.getHorn_name());
            } else {
                userinfoHorn.setVisibility(View.GONE);
            }

            City mCity = DataCenter.getInstance().getCityById(userInfo.getCity_id());
            if (mCity != null) {
                // City text is replaced only when the region name is non-empty.
                if (!TextUtils.isEmpty(mCity.getRegion_name())) {
                    userinfoCity.setText(mCity.getRegion_name());
                }
            }

            Country mCountry = DataCenter.getInstance().getCountryById(userInfo.getCountry_id());
            if (mCountry != null) {
                userinfoCountry.setText(mCountry.getName());
            }
            String strid = userInfo.getInterest();
            userInfo.getInterest_string();
            // Interest is always written, so an empty value blanks the field rather than keeping
            // layout text.
            if (!TextUtils.isEmpty(strid)) {
                userinfoIntrest.setText(strid);
            } else {
                userinfoIntrest.setText("");
            }
            // Star is written only when non-empty; otherwise the layout's text stays.
            if (!TextUtils.isEmpty(userInfo.getStar())) {
                userinfoStar.setText(userInfo.getStar() == null ? "" : userInfo.getStar());
            }
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @OnClick(R.id.more_photo)
    public void clicMorePhoto() {

    }

    @OnClick(R.id.more_mes)
    public void clickuserIdenDetail() {
        // On the viewer's own profile, this opens EditorExampleActivity with the stored
        // certificate type, id, photo and description. On another user's profile it opens
        // IdentifyDetailActivity with that userId.
        if(AccountManager.newInstance().getLoginUid().equals(userId)){
            Bundle bundle=new Bundle();
            bundle.putString("type",type);
            bundle.putString("id",id);
            bundle.putString("photo",photo);
            bundle.putString("des",des);
            gotoActivity(EditorExampleActivity.class,bundle);
        }
        else {
            Bundle bundle=new Bundle();
            bundle.putString("userId",userId);
            gotoActivity(IdentifyDetailActivity.class,bundle);
        }
    }

    @OnClick(R.id.ll_editor_mes)
    public void clickEditorMes(){
        // Only the viewer's own profile navigates. photo and des are sent as empty strings rather
        // than the stored values used by clickuserIdenDetail.
        if(AccountManager.newInstance().getLoginUid().equals(userId)) {
            Bundle bundle=new Bundle();
            bundle.putString("type",type);
            bundle.putString("id",id);
            bundle.putString("photo","");
            bundle.putString("des","");
            gotoActivity(EditorExampleActivity.class,bundle);
        }
    }

    public void onUserDisable() {

    }

    @Override
    public void postAlbumGetSuccess(String imageId, String filepath, ArrayList<String> data, ArrayList<String> dataId) {
        // Dismisses the dialog shown in initView before the grid is touched.
        dismissProgressDialog();
        // Both lists are cleared first, so a repeated callback replaces the earlier photos instead
        // of appending to them.
        mMyPhotoInfos.clear();
        pathLis.clear();
        //图片
        for(String photo:data  ){
            PhotoModel photoModel = new PhotoModel();
            photoModel.setPhotoPath(photo);
            mMyPhotoInfos.add(photoModel);
        }
        //小图地址
        if(mMyPhotoInfos.size()!=0){
            for(int i=0;i<mMyPhotoInfos.size();i++){
                pathLis.add(PictureUtil.getAvatarUrl(mMyPhotoInfos.get(i).getPhotoPath()));
            }
        }
        // With no photos, the grid and the more-photos link are hidden; with any photo, both are
        // shown.
        if(mMyPhotoInfos==null||mMyPhotoInfos.size()==0){
            llGridPhoto.setVisibility(View.GONE);
            morePhoto.setVisibility(View.GONE);
        }
        else{
            llGridPhoto.setVisibility(View.VISIBLE);
            morePhoto.setVisibility(View.VISIBLE);
        }
        // Refreshes the adapter only after both lists are rebuilt.
        mPhotoMyAdapter.notifyDataSetChanged();
    }

    @Override
    public void postAlbumGetFail(String errMsg) {
        // On failure the whole photo area is hidden, even if earlier photos are still held in the
        // lists.
        dismissProgressDialog();
        llGridPhoto.setVisibility(View.GONE);
        morePhoto.setVisibility(View.GONE);
    }
}
