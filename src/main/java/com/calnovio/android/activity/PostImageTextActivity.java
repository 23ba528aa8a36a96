/*
 * Screen for writing a titled topic post that mixes text and images in an ImageTextEditor. Picking
 * a photo from the gallery first uploads it, then inserts it into the editor with the server's
 * image id. The publish menu item runs a LoginDialog whose completion callback checks the title
 * and calls getData. getData flattens the editor into text with [IM_IMG] placeholders plus a
 * comma-joined id list and sends it through TalkManager, and on success opens the new thread's
 * detail screen, posts a FinishActivityEvent and finishes. The isSoftShowing flag, kept in step by
 * a layout listener, a touch listener and the down row, decides whether the down row hides or
 * shows the keyboard.
 */
package com.calnovio.android.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.TalkManager;
import com.calnovio.android.logic.callback.IUploadImageCallback;
import com.calnovio.android.modle.NewTalkModel;
import com.calnovio.android.util.ImageTextEditor;
import com.calnovio.android.util.UploadUtil;
import com.calnovio.android.view.LoginDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PostImageTextActivity extends BaseAppActivity implements View.OnClickListener {

    @Bind(R.id.et_new_title)
    EditText etNewTitle;

    @Bind(R.id.et_new_content)
    ImageTextEditor etNewContent;

    @Bind(R.id.image_text_down)
    ImageView imageTextDown;

    @Bind(R.id.image_text_phone)
    ImageView imageTextPhone;

    @Bind(R.id.image_ll_down)
    LinearLayout imageLlDown;

    @Bind(R.id.image_ll_phone)
    LinearLayout imageLlPhone;

    @Bind(R.id.sll_view)
    ScrollView sllView;

    private String title;

    /**
     * Local file path of the last picked image. callGallery's callback sets it, and sendAvatar and
     * insertImages read it.
     */
    private String mLocalAvatarPath = "";
    /**
     * Ids of inserted images, rebuilt by getEditData on each getData call as a comma-prefixed
     * list, e.g. ",12,34" for images 12 and 34.
     */
    private String albumString = "";

    /**
     * Whether the soft keyboard is taken to be showing. It selects the down row's action and
     * matches the icon shown in imageTextDown.
     */
    private boolean isSoftShowing = true;

    /**
     * Set false after a successful post so getData will not send again.
     */
    private boolean canPost = true;

    /**
     * Guards against starting a second post while one is in flight. It is cleared before getData
     * runs and set back in both request callbacks.
     */
    private boolean getData = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView, or Android throws.
        supportRequestWindowFeature(Window.FEATURE_ACTION_MODE_OVERLAY);
        setContentView(R.layout.activity_image_text_detail);
        ButterKnife.bind(this);
        setupToolbar();
        setupToolbar("", true);
        mTitleTextView.setText("话题描述");
        initView();
    }

    /**
     * Optional topic type from the launching intent. It stays null when the extra is absent and is
     * passed unchanged to postTalkData.
     */
    private String mTypeId;
    private View activityRootView;

    private void initView() {
        if (getIntent() != null && getIntent().hasExtra("mTypeId")) {
            mTypeId = getIntent().getStringExtra("mTypeId");
        }
        if (title != null && title.trim().length() > 0) {
            etNewContent.requestFocus();
        } else {
            etNewTitle.requestFocus();
        }
        etNewContent.setOnClickListener(this);
        imageLlDown.setOnClickListener(this);
        imageLlPhone.setOnClickListener(this);
        imageTextDown.setImageResource(R.drawable.image_text_down);

        activityRootView = findViewById(R.id.root_layout);
        // Detects the keyboard by comparing the visible window frame with the root view height.
        // Example: a root height of 2000 and a visible bottom of 1300 give 700, which is above
        // 2000 × 0.15 = 300, so the keyboard counts as shown; a bottom of 1950 gives 50 and counts
        // as hidden. The check runs on every layout pass, so the icon follows the keyboard even
        // when something else closes it.
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                activityRootView.getWindowVisibleDisplayFrame(r);

                int screenHeight = activityRootView.getRootView().getHeight();

                int keypadHeight = screenHeight - r.bottom;

                if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
                    imageTextDown.setImageResource(R.drawable.image_text_down);
                    isSoftShowing = true;
                } else {
                    imageTextDown.setImageResource(R.drawable.image_text_up);
                    isSoftShowing = false;
                }
            }
        });

        // Returning true consumes every touch on the root view. A press anywhere there moves focus
        // to the content editor and opens the keyboard.
        activityRootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        etNewContent.requestFocus();
                        etNewContent.openKeybord();
                        imageTextDown.setImageResource(R.drawable.image_text_down);
                        isSoftShowing = true;
                        break;
                }
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        switch (id) {
            // Toggles the keyboard based on isSoftShowing and switches the icon and flag at once,
            // without waiting for the layout listener.
            case R.id.image_ll_down:
                if (isSoftShowing) {
                    etNewContent.hideKeyBoard();
                    imageTextDown.setImageResource(R.drawable.image_text_up);
                    isSoftShowing = false;
                } else {
                    etNewContent.openKeybord();
                    imageTextDown.setImageResource(R.drawable.image_text_down);
                    isSoftShowing = true;
                }
                break;
            case R.id.image_ll_phone:
                callGallery();
                break;
        }
    }

    /**
     * Single-image pick with request code 1: square-crop editing enabled, camera and rotation
     * disabled. Only the first result is used, and a failure is ignored.
     */
    private void callGallery() {
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableEdit(true)
                .setEnableRotate(false)
                .setEnableCamera(false)
                .setCropSquare(true)
                .build();
        GalleryFinal.openGallerySingle(1, functionConfig, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHandlerSuccess(int requestCode, List<PhotoInfo> resultList) {
                mLocalAvatarPath = resultList.get(0).getPhotoPath();
                sendAvatar();
            }

            @Override
            public void onHandlerFailure(int requestCode, String errorMsg) {
            }
        });
    }

    //上传相片
    private void sendAvatar() {
        // The progress dialog is dismissed in each of the two upload callbacks.
        showProgressDialog();

        UploadUtil.sendImage(mLocalAvatarPath, new IUploadImageCallback() {
            @Override
            public void onUploadImageSuccess(String picUrl, int imageId) {
                dismissProgressDialog();
                // The editor receives the server id, which getEditData later writes into
                // albumString.
                insertImages(imageId);
            }

            @Override
            public void onUploadImageFailed(String errMsg) {
                dismissProgressDialog();
                showToast(PostImageTextActivity.this, "图片上传失败");
            }
        });
    }

    private void insertImages(int imageId) {
        // The local path is used to draw the image, sized to the editor's measured width.
        etNewContent.insertImage(mLocalAvatarPath, imageId, etNewContent.getMeasuredWidth());
    }

    /**
     * Walks the editor entries in order. Text entries are appended as they are; image entries with
     * a non-zero id become an [IM_IMG] placeholder and add ",id" to albumString; entries with
     * neither are skipped. Example: text "Hi", image 12, text "end" give "Hi[IM_IMG]end" and
     * ",12". Callers must clear albumString first, as getData does, or ids from earlier calls
     * remain.
     */
    private String getEditData() {
        List<ImageTextEditor.EditData> editList = etNewContent.buildEditData();
        String content;
        StringBuffer sb = new StringBuffer();
        for (ImageTextEditor.EditData itemData : editList) {
            if (itemData.inputStr != null) {
                sb.append(itemData.inputStr);
            } else if (itemData.imagePath != 0) {
                sb.append("[IM_IMG]");
                albumString = albumString + "," + itemData.imagePath;
            }
        }
        content = sb.toString();
        return content;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item always shows in the toolbar. Returning false from its listener leaves the click
        // unconsumed, so normal menu handling still runs.
        menu.add("发布").setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                LoginDialog.builder(PostImageTextActivity.this).setOnCompleteListener(new LoginDialog.OnCompleteListener() {
                    @Override
                    public void onComplete() {
                        // The title must contain non-whitespace text. The getData flag then lets
                        // only the first tap through until a request finishes.
                        if(etNewTitle!=null&&etNewTitle.getText().toString().trim().length()>0) {
                            if(getData){
                                getData = false;
                                getData();
                            }
                        }else{
                            showToast(PostImageTextActivity.this,"请填写您的标题");
                        }
                    }
                }).build();
                return false;
            }
        }).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    private void getData(){
        // Reset here because getEditData appends to it.
        albumString = "";
        String noteContent = getEditData();
        if(canPost){
            showProgressDialog();
            final String uid = AccountManager.newInstance().getLoginUid();
            TalkManager.newInstance().postTalkData(uid, etNewTitle.getText().toString(), noteContent, albumString, mTypeId, new IBaseRequestCallback<NewTalkModel>() {
                @Override
                public void onRequestSuccess(NewTalkModel newTalkModel) {
                    // The thread id from the response opens the new post's detail screen. Event
                    // code 113 is then posted on the default EventBus for its subscribers.
                    canPost = false;
                    TalkDetailActivity.startActivity(PostImageTextActivity.this, newTalkModel.getThread_id());
                    EventBus.getDefault().post(new FinishActivityEvent(113));
                    finish();
                    getData = true;
                }

                @Override
                public void onRequestError(int errCode, String errMsg) {
                    // On error the dialog closes, the server message is shown and both flags are
                    // restored so the user can publish again.
                    dismissProgressDialog();
                    showToast(PostImageTextActivity.this,errMsg);
                    canPost = true;
                    getData = true;
                }
            });
        }
    }
}
