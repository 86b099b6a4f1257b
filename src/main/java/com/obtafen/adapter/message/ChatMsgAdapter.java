/*
 * Binds chat messages to list rows, picking the sent-side or received-side half of one layout by
 * comparing each message's sender id with the logged-in staff id. Within that half, content type
 * "1", "2" or "3" selects the text, image or voice widgets, and the others are hidden. Sent images
 * fade in by their upload fraction, and voice bubbles are widened with full-width spaces in step
 * with the clip length. Tapping a voice bubble calls play, which writes the Base64 voice data to a
 * file if needed, stops any clip already playing on the one shared MediaPlayer, and animates the
 * tapped icon. A time header shows on the first row and where a message is far enough from the one
 * before it.
 */
package com.obtafen.adapter.message;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvelio.global.util.FileUtil;
import com.belvelio.util.ImageLoaderUtil;
import com.belvelio.util.SoundPoolUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.library.bubbleview.BubbleTextView;
import com.obtafen.R;
import com.obtafen.activity.pic.preview.ImagePagerActivity;
import com.obtafen.base.HayApp;
import com.obtafen.contanct.ImageType;
import com.obtafen.library.attr.account.StaffAttrName;
import com.obtafen.library.attr.message.ChatMessageAttr;
import com.obtafen.library.attr.work.WorkInfoImage;
import com.obtafen.library.base.HayBaseAdapter;
import com.obtafen.library.tools.LogFactory;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.library.tools.TimeFactory;
import com.obtafen.library.tools.ToastUtil;
import com.obtafen.tool.UserInfoUitl;
import com.obtafen.utils.TextUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ChatMsgAdapter extends HayBaseAdapter<ChatMessageAttr> {
	/**
	 * One player shared by every row, so starting a clip from any bubble first stops the one
	 * already playing.
	 */
	private MediaPlayer mMediaPlayer;
	/**
	 * When true, received rows make the sender name visible.
	 */
	private boolean mIsShowSendName;
	/**
	 * Read once at construction; each row compares its sender id with this user's staff id.
	 */
	private UserInfoUitl userInfoUitl = HayApp.getInstance().mUserInfo;
	/**
	 * Voice icon that is animating now, or null before the first play. play resets it to its still
	 * frame before switching, and the completion and error listeners act on whichever icon it
	 * holds when they fire.
	 */
	private ImageView mImageView;

	public ChatMsgAdapter(Context mContext, List<ChatMessageAttr> mList, boolean isShowSendName) {
		super(mList, mContext);
		this.mIsShowSendName = isShowSendName;
		mMediaPlayer = new MediaPlayer();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_message_chat, null);
			viewHolder.timeTextView = (TextView) convertView.findViewById(R.id.message_time);

			viewHolder.fromLayout = (RelativeLayout) convertView.findViewById(R.id.from_rl);
			viewHolder.fromUserIcon = (SimpleDraweeView) convertView.findViewById(R.id.from_user_icon);
			viewHolder.mFromImage = (SimpleDraweeView) convertView.findViewById(R.id.from_image);
			viewHolder.mFromVoiceTime = (TextView) convertView.findViewById(R.id.from_voice_time);

			viewHolder.sendLayout = (RelativeLayout) convertView.findViewById(R.id.send_rl);
			viewHolder.sendUserIcon = (SimpleDraweeView) convertView.findViewById(R.id.send_user_icon);


			viewHolder.fromMessageText = (BubbleTextView) convertView.findViewById(R.id.from_message_text);
			viewHolder.sendMessageText = (BubbleTextView) convertView.findViewById(R.id.send_message_text);

			viewHolder.mFromName = (TextView) convertView.findViewById(R.id.from_name);

			viewHolder.mSendImage = (SimpleDraweeView)convertView.findViewById(R.id.image_iv);
			viewHolder.mSendVoice = (ImageView)convertView.findViewById(R.id.send_voice);
			viewHolder.mFromVoice = (ImageView)convertView.findViewById(R.id.from_voice);
			viewHolder.mProgressBar = (ProgressBar)convertView.findViewById(R.id.pb_voice);
			viewHolder.mSendVoiceTime = (TextView)convertView.findViewById(R.id.send_voice_time);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		ChatMessageAttr messageAttr = mList.get(position);
		//判断是否是自己
		if (messageAttr.getFromUserId().equals(userInfoUitl.getUserInfoValue(StaffAttrName.staffId))) {
			viewHolder.fromLayout.setVisibility(View.GONE);
			viewHolder.sendLayout.setVisibility(View.VISIBLE);
			HayApp.getFrecsoUtil().loadImage(ImageType.IMAGE_USERICON_TYPE, viewHolder.sendUserIcon, messageAttr.getFromUserIcon());

			// Text message: hide voice and image widgets and drop any voice click listener left on
			// the reused bubble.
			if ("1".equals(messageAttr.getMessageContentType())) {
				viewHolder.mSendVoiceTime.setVisibility(View.GONE);
				viewHolder.mProgressBar.setVisibility(View.GONE);
				viewHolder.mSendVoice.setVisibility(View.GONE);
				viewHolder.mSendImage.setVisibility(View.GONE);
				viewHolder.sendMessageText.setText(mList.get(position).getMessageContent());
				viewHolder.sendMessageText.setOnClickListener(null);
				viewHolder.sendMessageText.setVisibility(View.VISIBLE);
			} else if ("2".equals(messageAttr.getMessageContentType())) {
				viewHolder.mSendVoiceTime.setVisibility(View.GONE);
				viewHolder.mSendVoice.setVisibility(View.GONE);
				viewHolder.mProgressBar.setVisibility(View.GONE);
				viewHolder.mSendImage.setVisibility(View.VISIBLE);
				viewHolder.sendMessageText.setVisibility(View.GONE);
				LogFactory.d("Response", "upload=" + messageAttr.getUploaded() + " position=" + position);
				// Upload state "1" means finished: full opacity, thumbnail from the server, and a
				// tap opens ImagePagerActivity with this single image at index 0.
				if("1".equals(messageAttr.getUploaded())){
					viewHolder.mSendImage.setImageAlpha(255);
					ImageLoaderUtil.displayImage(messageAttr.getThumbUrl(),viewHolder.mSendImage,ImageType.IMAGE_USERICON_TYPE,7);
					viewHolder.mSendImage.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							ArrayList<WorkInfoImage> workInfoImageList = new ArrayList<>();
							WorkInfoImage workInfoImages = new WorkInfoImage();
							workInfoImages.setUrl(messageAttr.getUrl());
							workInfoImages.setThumbUrl(messageAttr.getThumbUrl());
							workInfoImages.setMid(messageAttr.getMidUrl());
							workInfoImageList.add(workInfoImages);
							Intent mIntent = new Intent(mContext, ImagePagerActivity.class);
							mIntent.putExtra("image_urls", workInfoImageList);
							mIntent.putExtra("image_index", 0);
							mContext.startActivity(mIntent);
						}
					});
				}else{
					// Any other state is read as an upload fraction from 0 to 1 and scaled to an
					// alpha, e.g. "0.5" gives 0.5 × 255 = 127.5, truncated to 127. The local file
					// is shown until the upload ends. A non-numeric value throws
					// NumberFormatException.
					int temp = (int) (Double.parseDouble(messageAttr.getUploaded()) * 255);
					LogFactory.d("Response", "更新透明度=" + temp + " url=" + messageAttr.getLocalUrl() + " position=" + position);
					viewHolder.mSendImage.setImageAlpha(temp);
					ImageLoaderUtil.displayImage(messageAttr.getLocalUrl(),viewHolder.mSendImage,ImageType.IMAGE_USERICON_TYPE,7);
				}


			} else if ("3".equals(messageAttr.getMessageContentType())) {
				// The failure branch below makes the duration label bold, larger and a prompt
				// colour, so its style is reset here before each bind.
				viewHolder.sendMessageText.setVisibility(View.VISIBLE);
				viewHolder.mSendImage.setVisibility(View.GONE);
				viewHolder.mSendVoiceTime.setTextColor(mContext.getResources().getColor(R.color.color_home_bottom_10));
				viewHolder.mSendVoiceTime.getPaint().setFakeBoldText(false);
				viewHolder.mSendVoiceTime.setTextSize(14);
				//正在发送
				if ("0".equals(messageAttr.getUploaded())) {
					viewHolder.mSendVoiceTime.setVisibility(View.GONE);
					viewHolder.mProgressBar.setVisibility(View.VISIBLE);
					viewHolder.mSendVoice.setVisibility(View.GONE);
					String content = "　";
					for (int index = 0; index < 17; index += 2) {
						content = content + "　";
					}
					viewHolder.sendMessageText.setText(content);
				} else if ("1".equals(messageAttr.getUploaded())) {
					//发送成功
					viewHolder.mSendVoice.setVisibility(View.VISIBLE);
					viewHolder.mProgressBar.setVisibility(View.GONE);
					String voiceTime = messageAttr.getVoiceTime();
					if (!TextUtils.isEmpty(voiceTime)){
						viewHolder.mSendVoiceTime.setVisibility(View.VISIBLE);
						// Duration is in whole seconds. The padding loop stops at min(voice, 17)
						// and steps by 2. For 5 s it runs at 0, 2 and 4, giving 4 spaces. For 30 s
						// it stops at 17 and gives 10 spaces. voice / 60 > 0 means 60 s or more,
						// which is shown as "59''"; shorter clips show, e.g., "5''".
						long voice = Long.parseLong(voiceTime);
						long voiceMins = voice / 60;
						String content = "　";
						for (int index = 0; index < ((voice < 18) ? voice : 17); index += 2) {
							content = content + "　";
						}
						viewHolder.sendMessageText.setText(content);
						viewHolder.mSendVoiceTime.setText(voiceMins > 0 ? "59''":voice+"''");
					} else {
						// With no duration, the bubble gets a fixed width of three spaces and no
						// label.
						viewHolder.sendMessageText.setText("　　　");
						viewHolder.mSendVoiceTime.setVisibility(View.GONE);
					}
				} else {
					//发送失败
					viewHolder.mSendVoice.setVisibility(View.VISIBLE);
					viewHolder.mProgressBar.setVisibility(View.GONE);
					viewHolder.sendMessageText.setText("　　　");
					viewHolder.mSendVoiceTime.setVisibility(View.VISIBLE);
					viewHolder.mSendVoiceTime.setText("！");
					viewHolder.mSendVoiceTime.setTextSize(18);
					viewHolder.mSendVoiceTime.getPaint().setFakeBoldText(true);
					viewHolder.mSendVoiceTime.setTextColor(mContext.getResources().getColor(R.color.prompt_color));
				}
				// Upload state is checked again when tapped, so only a finished voice message
				// plays.
				final ViewHolder finalViewHolder = viewHolder;
				viewHolder.sendMessageText.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if ("1".equals(messageAttr.getUploaded())) {
							play(finalViewHolder.mSendVoice, true, position);
						}

					}
				});
			}
		} else {
			//收到消息
			viewHolder.fromLayout.setVisibility(View.VISIBLE);
			viewHolder.sendLayout.setVisibility(View.GONE);
			HayApp.getFrecsoUtil().loadImage(ImageType.IMAGE_USERICON_TYPE, viewHolder.fromUserIcon, TextUtil.handUserIcon(mList.get(position).getFromUserIcon()));
			viewHolder.fromMessageText.setText(mList.get(position).getMessageContent());
			// The name is never hidden here, so a false flag leaves the layout's default
			// visibility.
			if (mIsShowSendName) {
				viewHolder.mFromName.setVisibility(View.VISIBLE);
				viewHolder.mFromName.setText(messageAttr.getFromUserName());
			}
			// Content type is compared with equals on the value itself, so a null type would throw
			// on this side.
			if (messageAttr.getMessageContentType().equals("1")) {
				viewHolder.mFromVoice.setVisibility(View.GONE);
				viewHolder.mFromVoiceTime.setVisibility(View.GONE);
				viewHolder.fromMessageText.setText(messageAttr.getMessageContent());
				viewHolder.fromMessageText.setOnClickListener(null);
				viewHolder.fromMessageText.setVisibility(View.VISIBLE);
				viewHolder.mFromImage.setVisibility(View.GONE);
			} else if (messageAttr.getMessageContentType().equals("2")) {
				viewHolder.mFromVoice.setVisibility(View.GONE);
				viewHolder.mFromVoiceTime.setVisibility(View.GONE);
				viewHolder.mFromImage.setVisibility(View.VISIBLE);

				// Received images have no upload state and load the thumbnail directly at whatever
				// alpha the view already has.
				viewHolder.mFromImage.setImageURI(messageAttr.getThumbUrl());
				viewHolder.mFromImage.setVisibility(View.VISIBLE);
				viewHolder.fromMessageText.setVisibility(View.GONE);
				viewHolder.mFromImage.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ArrayList<WorkInfoImage> workInfoImageList = new ArrayList<>();
						WorkInfoImage workInfoImages = new WorkInfoImage();
						workInfoImages.setUrl(messageAttr.getUrl());
						workInfoImages.setThumbUrl(messageAttr.getThumbUrl());
						workInfoImages.setMid(messageAttr.getMidUrl());
						workInfoImageList.add(workInfoImages);
						Intent mIntent = new Intent(mContext, ImagePagerActivity.class);
						mIntent.putExtra("image_urls", workInfoImageList);
						mIntent.putExtra("image_index", 0);
						mContext.startActivity(mIntent);
					}
				});
			} else if ("3".equals(messageAttr.getMessageContentType())) {
				viewHolder.mFromVoice.setVisibility(View.VISIBLE);
				viewHolder.mFromImage.setVisibility(View.GONE);
				viewHolder.fromMessageText.setVisibility(View.VISIBLE);
				final ViewHolder finalViewHolder = viewHolder;
				String voiceTime = messageAttr.getVoiceTime();
				// Same padding and label rules as for sent voice messages.
				if (!TextUtils.isEmpty(voiceTime)){
					viewHolder.mFromVoiceTime.setVisibility(View.VISIBLE);
					long voice = Long.parseLong(voiceTime);
					long voiceMins = voice / 60;
					String content = "　";
					for (int index = 0; index < ((voice < 18) ? voice : 17); index += 2) {
						content = content + "　";
					}
					viewHolder.fromMessageText.setText(content);
					viewHolder.mFromVoiceTime.setText(voiceMins > 0 ? "59''":voice+"''");
				}else{
					viewHolder.fromMessageText.setText("　　　");
					viewHolder.mFromVoiceTime.setVisibility(View.GONE);
				}
				// Received voice plays on every tap, with no upload check.
				viewHolder.fromMessageText.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						play(finalViewHolder.mFromVoice, false, position);

					}
				});
			}
		}
		// The header depends on the previous message's time. It stays hidden when
		// TimeFactory.getDiffientDate returns 1 or less. If either time is empty, it stays visible
		// without being given new text.
		if (position != 0) {
			viewHolder.timeTextView.setVisibility(View.VISIBLE);
			if (!StringUtil.isEmpty(messageAttr.getMessageTime(), mList.get(position - 1).getMessageTime())) {
				long diffMess = TimeFactory.getDiffientDate(messageAttr.getMessageTime(), mList.get(position - 1).getMessageTime());
				if (diffMess <= 1) {
					viewHolder.timeTextView.setVisibility(View.GONE);
				} else {
					viewHolder.timeTextView.setText(TimeFactory.factoryTime(messageAttr.getMessageTime(), true));
				}

			}
		} else {
			// The first row always shows its time.
			viewHolder.timeTextView.setVisibility(View.VISIBLE);
			viewHolder.timeTextView.setText(TimeFactory.factoryTime(messageAttr.getMessageTime(), true));
		}
		return convertView;
	}

	/**
	 * Caches the row's view lookups. It is stored as the row tag and read back for recycled rows.
	 */
	class ViewHolder {
		TextView timeTextView;

		RelativeLayout fromLayout;
		SimpleDraweeView fromUserIcon;
		SimpleDraweeView mFromImage;
		TextView mFromVoiceTime;
		ImageView mFromVoice;
		TextView mFromName;
		BubbleTextView fromMessageText;

		RelativeLayout sendLayout;
		SimpleDraweeView sendUserIcon;
		BubbleTextView sendMessageText;
		SimpleDraweeView mSendImage;
		ImageView mSendVoice;
		ProgressBar mProgressBar;
		TextView mSendVoiceTime;
	}


	/**
	 * Plays the voice clip at position and animates imageView, using the send or receive frames
	 * chosen by send.
	 */
	private void play(final ImageView imageView, final boolean send, final int position) {
		// The Base64 data is decoded on every call, but the bytes are written to disk only when no
		// usable file exists.
		byte[] voice = Base64.decode(mList.get(position).getVoiceData(), Base64.DEFAULT);
		// The file name comes from the current time in milliseconds, e.g. 1700000000000.mp3,
		// placed under the storage path's xtsf/file folder.
		String voiceName = System.currentTimeMillis() + ".mp3";
		String voicePath = FileUtil.getStoragePath() + "xtsf/file/" + voiceName;
		// The written path is stored on the message, so later taps reuse it while the file still
		// exists.
		if (TextUtils.isEmpty(mList.get(position).getVoicePath()) || !new File(mList.get(position).getVoicePath()).exists()) {
			FileUtil.writeStInput(voicePath, new ByteArrayInputStream(voice));
			mList.get(position).setVoicePath(voicePath);
		}
		try {
			// 只要有播放的，不论哪个，都先暂停
			if (mMediaPlayer.isPlaying()) {
				if (mImageView != null && mImageView.getId() == R.id.send_voice) {
					if(mImageView != null){
						mImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.audio_send_voice_3));
					}
				} else {
					if(mImageView != null) {
						mImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.audio_from_voice_0));
					}
				}
				mMediaPlayer.stop();
			}
			mImageView = imageView;
			if (send) {

				mImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.audio_send_voice_anim));
			} else {
				mImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.audio_from_voice_anim));
			}

			// The cast requires the two anim drawables to be animation lists.
			AnimationDrawable frameAnimation =
				(AnimationDrawable) mImageView.getDrawable();
			frameAnimation.start();

			// reset returns the player to idle, which setDataSource needs after a stop or a
			// finished clip. prepare loads the file synchronously on this thread.
			mMediaPlayer.reset();
			mMediaPlayer.setDataSource(mList.get(position).getVoicePath());
			mMediaPlayer.prepare();
			mMediaPlayer.start();
			// When the clip ends, the icon goes back to its still frame and a finish sound plays.
			mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					if (send) {
						mImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.audio_send_voice_3));
					} else {
						mImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.audio_from_voice_0));
					}
					SoundPoolUtil.finishSound(mContext);
				}
			});
		} catch (IOException e) {
			e.printStackTrace();
			mImageView.setImageDrawable(mContext.getResources().getDrawable(send ? R.drawable.audio_send_voice_3 : R.drawable.audio_from_voice_0));
			ToastUtil.show(mContext, mContext.getString(R.string.file_or_dir_not_fount));
		}
		// Returning true marks the error as handled, so MediaPlayer does not also call the
		// completion listener.
		mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int arg1, int arg2) {
				if (send) {
					mImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.audio_send_voice_3));
				} else {
					mImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.audio_from_voice_0));
				}
				ToastUtil.show(mContext, mContext.getString(R.string.file_or_dir_not_fount));
				return true;
			}
		});
	}
}
