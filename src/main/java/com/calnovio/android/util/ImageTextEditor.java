package com.calnovio.android.util;

import android.animation.LayoutTransition;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.bumptech.glide.Glide;
import com.calnovio.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 图文编辑器（活动、图文内容）：与 GroupImageTextEditor 相同，文本块(EditText)和图片块(RelativeLayout
 * 中的 DataImageView)竖向排列，顺序即 buildEditData 的顺序。创建时就有第一个文本输入框；
 * 插入的是一张本地图片，按给定宽度显示。
 */
public class ImageTextEditor extends ScrollView
{

	private int viewTagIndex = 1; // 新生的view都会打一个tag，对每个view来说，这个tag是唯一的。
	private LinearLayout allLayout; // 这个是所有子view的容器，scrollView内部的唯一一个ViewGroup
	private LayoutInflater inflater;
	private static final int EDIT_PADDING = 10; // edittext常规padding
	private int editNormalPadding = 0;
	private int disappearingImageIndex = 0;
	private EditText lastFocusEdit; // 最近被聚焦的EditText
	private LayoutTransition mTransitioner;
	private boolean mIsTextEmpty;

	private android.view.View.OnKeyListener keyListener; // 所有EditText的软键盘监听器
	private android.view.View.OnClickListener btnListener; // 图片右上角红叉按钮监听器
	private android.view.View.OnFocusChangeListener focusListener; // 所有EditText的焦点监听listener

	public ImageTextEditor(Context context)
	{
		this(context, null);
	}

	public ImageTextEditor(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public ImageTextEditor(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		inflater = LayoutInflater.from(context);
		allLayout = new LinearLayout(context);
		allLayout.setOrientation(LinearLayout.VERTICAL);
		setupLayoutTransitions();
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// This padding is in raw pixels, while the first EditText's top padding goes through
		// dip2px.
		allLayout.setPadding(50, 15, 50, 15);
		addView(allLayout, params);

		keyListener = new View.OnKeyListener()
		{
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event)
			{
				if (event.getAction() == KeyEvent.ACTION_DOWN
						&& event.getKeyCode() == KeyEvent.KEYCODE_DEL)
				{
					EditText edit = (EditText) v;
					onBackspacePress(edit);
				}
				// Returning false lets the EditText still handle the delete key itself.
				return false;
			}
		};

		btnListener = new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// The close button is a direct child of the image's RelativeLayout, so its parent
				// is the whole block to remove.
				RelativeLayout parentView = (RelativeLayout) v.getParent();
				onImageCloseClick(parentView);
			}
		};

		focusListener = new View.OnFocusChangeListener()
		{
			@Override
			public void onFocusChange(View v, boolean hasFocus)
			{
				if (hasFocus)
				{
					lastFocusEdit = (EditText) v;
				}
			}
		};

		LinearLayout.LayoutParams firstEditParam = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		EditText firstEdit = createEditText("", dip2px(context, EDIT_PADDING));
		allLayout.addView(firstEdit, firstEditParam);
		lastFocusEdit = firstEdit;
	}

	private void setupLayoutTransitions()
	{
		mTransitioner = new LayoutTransition();
		allLayout.setLayoutTransition(mTransitioner);
		mTransitioner.addTransitionListener(new LayoutTransition.TransitionListener()
		{
			@Override
			public void startTransition(LayoutTransition transition,
					ViewGroup container, View view, int transitionType)
			{

			}

			@Override
			public void endTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType)
			{
				transition.isRunning();
			}
		});
		// Adding and removing blocks animates over 300 ms.
		mTransitioner.setDuration(300);
	}

	/**
	 * 处理软键盘backSpace回退事件
	 * 
	 * @param editTxt
	 *            光标所在的文本输入框
	 */
	private void onBackspacePress(EditText editTxt)
	{
		// This only acts when the cursor is at the very start; otherwise backspace just deletes
		// text.
		if (editTxt.getSelectionStart() == 0)
		{
			int editIndex = allLayout.indexOfChild(editTxt);
			// For the first block this is getChildAt(-1), which returns null, so nothing happens.
			View preView = allLayout.getChildAt(editIndex - 1);
			if (null != preView)
			{
				if (preView instanceof RelativeLayout)
				{
					onImageCloseClick(preView);
				}
				else if(preView instanceof EditText)
				{
					String str1 = editTxt.getText().toString();
					EditText preEdit = (EditText) preView;
					String str2 = preEdit.getText().toString();
	
					// 合并两个文本view
					allLayout.removeView(editTxt);
					preEdit.setText(str2 + str1);
					// The cursor lands at the join point: "ab" + "cd" puts it at 2, after "b".
					preEdit.setSelection(str2.length(), str2.length());
					lastFocusEdit = preEdit;
				}
			}
		}
	}

	public void clearAllLayout()
	{
		allLayout.removeAllViews();
	}

	public int getLastIndex()
	{
		// This is the child count, usable as the append position for addEditTextAtIndex or
		// addImageViewAtIndex.
		return allLayout.getChildCount();
	}

	public int dip2px(Context context, float dipValue)
	{
		float m = context.getResources().getDisplayMetrics().density;
		// This rounds to the nearest pixel; 10dp at density 1.5 gives 15.
		return (int) (dipValue * m + 0.5f);
	}

	/**
	 * 生成文本输入框
	 */
	public EditText createEditText(String hint, int paddingTop)
	{
		EditText editText = (EditText) inflater.inflate(R.layout.rich_edittext, null);
		editText.setOnKeyListener(keyListener);
		// One counter is shared with image blocks, so every block gets a distinct tag.
		editText.setTag(viewTagIndex++);
		editText.setPadding(editNormalPadding, paddingTop, editNormalPadding,
				editNormalPadding);
		editText.setHint(hint);
		editText.setHintTextColor(getResources().getColor(R.color.alpha_gray));
		editText.setOnFocusChangeListener(focusListener);
		return editText;
	}

	/**
	 * 生成图片View
	 */
	private RelativeLayout createImageLayout()
	{
		RelativeLayout imageLayout = (RelativeLayout) inflater.inflate(R.layout.edit_imageview, null);

		imageLayout.setTag(viewTagIndex++);
		// The top padding is 25 raw pixels, not converted from dp.
		imageLayout.setPadding(editNormalPadding, EDIT_PADDING + 15,
				editNormalPadding, editNormalPadding);
		View closeView = imageLayout.findViewById(R.id.image_close);
		closeView.setVisibility(View.VISIBLE);
		// The close button carries the same tag as its image block.
		closeView.setTag(imageLayout.getTag());
		closeView.setOnClickListener(btnListener);

		return imageLayout;
	}

	/**
	 * 在最近聚焦的EditText处插入一张图片，图片按 width 的宽度显示
	 */
	public void insertImage(String imagePath, int imageId, int width)
	{
		String lastEditStr = lastFocusEdit.getText().toString();
		int cursorIndex = lastFocusEdit.getSelectionStart();
		String editStr1 = lastEditStr.substring(0, cursorIndex).trim();
		int lastEditIndex = allLayout.indexOfChild(lastFocusEdit);
		if (lastEditStr.length() == 0 || editStr1.length() == 0)
		{
			// 如果当前EditText是空的，或光标前没有文字，图片放在它上面
			addImageViewAtIndex(lastEditIndex, imagePath, imageId, width);
		}
		else
		{
			// 分割EditText的文字，并且插入图片
			lastFocusEdit.setText(editStr1);
			String editStr2 = lastEditStr.substring(cursorIndex).trim();

			// 在原始EditText下方增加EditText和图片
			addEditTextAtIndex(lastEditIndex + 1, editStr2);
			addImageViewAtIndex(lastEditIndex + 1, imagePath, imageId, width);

			// 把光标定位回原始EditText的文字末尾
			lastFocusEdit.requestFocus();
			lastFocusEdit.setSelection(editStr1.length(), editStr1.length());
		}

		hideKeyBoard();
	}

	public void hideKeyBoard()
	{
		((InputMethodManager) this.getContext().getSystemService(
				this.getContext().INPUT_METHOD_SERVICE)) .hideSoftInputFromWindow(
 				lastFocusEdit.getWindowToken(), 0);
	}
	
	public void openKeybord()
	{
		 InputMethodManager imm = (InputMethodManager) this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);   
		 imm.showSoftInput(lastFocusEdit, 0);
	}

	/**
	 * 在特定位置插入EditText
	 * 
	 * @param index
	 *            位置
	 * @param editStr
	 *            EditText显示的文字
	 */
	public void addEditTextAtIndex(final int index, CharSequence editStr)
	{
		EditText editText2 = createEditText("", EDIT_PADDING);
		editText2.setText(editStr);
		// The cursor goes to the end of the new text.
		editText2.setSelection(editStr.toString().length());
		editText2.setOnFocusChangeListener(focusListener);
		allLayout.addView(editText2, index);
	}

	/**
	 * 在特定位置添加ImageView
	 */
	public void addImageViewAtIndex(final int index, String imgUrl,  final int imageId)
	{
		addImageViewAtIndex(index, imgUrl, imageId, 0);
	}

	/**
	 * 在特定位置添加ImageView，width 大于 0 时图片按该宽度显示、高度按比例
	 */
	private void addImageViewAtIndex(final int index, String imgUrl, final int imageId, int width)
	{
		RelativeLayout imageLayout = createImageLayout();
		DataImageView imageView = (DataImageView) imageLayout.findViewById(R.id.edit_imageView);
		if(imgUrl.startsWith("/static/"))
		{
			imgUrl = PictureUtil.getAvatarUrl(imgUrl);
		}
		if (width > 0)
		{
			ViewGroup.LayoutParams params = imageView.getLayoutParams();
			params.width = width - allLayout.getPaddingLeft() - allLayout.getPaddingRight();
			params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			imageView.setLayoutParams(params);
			imageView.setAdjustViewBounds(true);
		}
		Glide.with(getContext()).load(imgUrl).crossFade().fitCenter().into(imageView);
		imageView.setImageId(imageId);
		imageView.setImageLocalPath(imgUrl);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		allLayout.addView(imageLayout, index);
	}

	/**
	 * 图片右上角红叉按钮点击处理，移除图片View
	 */
	private void onImageCloseClick(View v)
	{
		// v must be a direct child of allLayout; otherwise the index is -1 and the list removal
		// throws.
		disappearingImageIndex = allLayout.indexOfChild(v);

		List<EditData> editList = buildEditData();
		editList.remove(disappearingImageIndex);
		allLayout.removeView(v);
	}

	/**
	 * 对外提供的接口, 生成编辑数据上传
	 */
	public ArrayList<EditData> buildEditData()
	{
		// There is one EditData per child, in display order. Text blocks leave imageId 0 and
		// localImagePath null; image blocks leave inputStr null.
		ArrayList<EditData> dataList = new ArrayList<EditData>();
		int num = allLayout.getChildCount();
		
		for (int index = 0; index < num; index++)
		{
			View itemView = allLayout.getChildAt(index);
			EditData itemData = new EditData();
			
			if (itemView instanceof EditText)
			{
				EditText item = (EditText) itemView;
				itemData.inputStr = item.getText().toString();
			}
			else if (itemView instanceof RelativeLayout)
			{
				// This relies on the DataImageView being the first child of the edit_imageview
				// layout.
				DataImageView item = (DataImageView) ((RelativeLayout) itemView).getChildAt(0);
				itemData.imageId = item.getImageId();
				itemData.localImagePath = item.getImageLocalPath();
			}
			
			dataList.add(itemData);
		}
		return dataList;
	}
}
