/*
 * A full-screen FrameLayout that shows a vertical list of the user's deleted videos through a list
 * view and a thin loading bar, and passes list events on to listeners the host sets. The
 * constructor builds the list view and wires its adapter callbacks (like, finish, delete) to
 * itemClickListener, paging to onRefreshDataListener, buffering to the loading bar and token
 * expiry to mStsInfoExpiredListener. The host supplies data through refreshVideoList and
 * addMoreData, renewed STS credentials through refreshStsInfo, and lifecycle through onResume,
 * onPause and onDestroy. A download path selects an "LD" track, shows a progress dialog and
 * publishes the finished file to the device's media store.
 */
package com.obdatec.zhujianyun.lib.alivideo.player;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.aliyun.apsara.alivclittlevideo.constants.LittleVideoParamConfig;
import com.aliyun.apsara.alivclittlevideo.net.data.LittleMineVideoInfo;
import com.aliyun.apsara.alivclittlevideo.sts.StsTokenInfo;
import com.aliyun.apsara.alivclittlevideo.view.ShareDialog;
import com.aliyun.apsara.alivclittlevideo.view.video.LoadingView;
import com.aliyun.apsara.alivclittlevideo.view.video.OnStsInfoExpiredListener;
import com.aliyun.apsara.alivclittlevideo.view.video.videolist.OnTimeExpiredErrorListener;
import com.aliyun.common.utils.DensityUtil;
import com.aliyun.downloader.AliDownloaderFactory;
import com.aliyun.downloader.AliMediaDownloader;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.StsInfo;
import com.aliyun.svideo.base.Constants;
import com.aliyun.svideo.base.widget.CircleProgressBar;
import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.bean.UserVideoQEntity;
import com.obdatec.zhujianyun.lib.widgets.YALikeAnimationView;
import com.obdatec.zhujianyun.ui.shortvideo.adapter.ShortVideoMyDeleteAliListAdapter;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ShortMyDeleteVideoPlayView extends FrameLayout {

    private static final String TAG = "ShortVideoPlayView";
    private ShortMyDeleteVideoListView myDeleteVideoListView;
	/**
	 * Null until initDownloadManager runs; onDestroy detaches its listeners, releases it and sets
	 * it back to null.
	 */
	private AliMediaDownloader mDownloadManager;
	/**
	 * Built lazily by showDownloadDialog; mProgressBar, mTvProgress and mDownloadContent are set
	 * only at that point, so they stay null until the dialog has been shown once.
	 */
	private Dialog mDownloadDialog;
	private CircleProgressBar  mProgressBar;
	private TextView mTvProgress;
	private FrameLayout mDownloadContent;
	/**
	 * Read only by getFragmentManager, which falls back to the view's own context while this is
	 * null.
	 */
	private FragmentActivity mActivity;


	private ShareDialog mShareDialog;
	private LoadingView mLoadingView;
	//统一使用上下文
	private Context context ;

	///数据
	private OnStsInfoExpiredListener mStsInfoExpiredListener;
    /**
     * Owns the ContentBean data list that the click callbacks index by adapter position.
     */
    private ShortVideoMyDeleteAliListAdapter shortVideoMyDeleteAliListAdapter;

	public ShortMyDeleteVideoPlayView(Context context){
		// Delegates so both constructors store the context and build the children in the same way.
		this(context,null);
	}
	public ShortMyDeleteVideoPlayView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}
	//初始化
	private void init() {
		// The list is added before the loading bar, so the bar is drawn above the list; the
		// loading callbacks also rely on mLoadingView, which exists by the time playback can
		// start.
		initPlayListView();
		initLoadingView();
	}

    /**
     * Builds the dialog on the first call and reuses it later, so the progress widgets survive
     * between downloads; dismissDownloadProgress resets them to 0.
     */
    private void  showDownloadDialog(){
		if(mDownloadDialog == null){
			mDownloadDialog = new Dialog(getContext(),R.style.CustomDialogStyle);
			View downloadView = View.inflate(context,R.layout.alivc_little_dialog_progress,null);
			mProgressBar = downloadView.findViewById(R.id.alivc_little_progress);
			mProgressBar.setProgress(0);
			mTvProgress = downloadView.findViewById(R.id.alivc_little_tv_progress);
			mTvProgress.setText("0%");
			mDownloadContent = downloadView.findViewById(R.id.alivc_tittle_fl_download_content);
			downloadView.findViewById(R.id.alivc_little_iv_cancel_download).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dismissDownloadProgress();
                    // Stopping goes through the manager only if it exists, because the dialog can
                    // be reached before any download has been set up.
                    if (mDownloadManager != null) {
                        mDownloadManager.stop();
                    }
				}
			});
			// Back presses and outside taps cannot close the dialog, so the cancel button is the
			// only way to close it while a download is running.
			mDownloadDialog.setCancelable(false);
			mDownloadDialog.setContentView(downloadView);
			Window dialogWindow = mDownloadDialog.getWindow();
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
			// Sizing the window to the full display width and height in pixels makes the dialog
			// cover the screen, anchored to the top.
			lp.width = d.widthPixels;
			lp.height = d.heightPixels;
			lp.gravity = Gravity.TOP|Gravity.CENTER_HORIZONTAL;
			dialogWindow.setAttributes(lp);
		}
		mDownloadDialog.show();
    }

	/**
	 * Creates the list view, attaches the adapter and its click handler, and routes paging,
	 * buffering and token expiry events to this view's own listeners.
	 */
	private void initPlayListView() {
        myDeleteVideoListView = new ShortMyDeleteVideoListView(context);




        shortVideoMyDeleteAliListAdapter = new ShortVideoMyDeleteAliListAdapter(context);
        shortVideoMyDeleteAliListAdapter.setOnItemXinShortVideoDetailsLikeClick(new ShortVideoMyDeleteAliListAdapter.OnItemXinShortVideoDetailsLikeClick() {
            @Override
            public void onXinShortVideoDetailsLikeClick(int position, YALikeAnimationView rimageShortVideoDetailsLike) {

            }

            @Override
            public void onrlShrotVideoDetailsLikeClick(int position, BaseShortMyDeleteVideoListAdapter<ShortVideoMyDeleteAliListAdapter.MyHolder, UserVideoQEntity.DataBean.ContentBean>.BaseHolder holder) {

            }

            // Returns early if there is no context or the user must first log in. It then flips
            // the item's collect flag and icon before notifying the listener. For example, null or
            // 0 becomes 1 with the selected icon, and 1 becomes 0 with the plain icon. Any other
            // value, such as 2, leaves the flag and icon unchanged but still forwards the id.
            public void onrlShrotVideoDetailsLikeClick(int position, BaseShortMyVideoListAdapter.BaseHolder holder) {
                if(getContext()==null)
                    return;
                if(App.getUserManager().isToLoginActivity(getContext())){
                    return;
                }

                List<UserVideoQEntity.DataBean.ContentBean> list = shortVideoMyDeleteAliListAdapter.getDataList();
                if (list.get(position).getCollect()!=null ){
                    if (list.get(position).getCollect() == 1) {
                        list.get(position).setCollect(0);
                        holder.getivShortVideoDetailsLike().setImageResource(R.mipmap.svideo_like_icon);
                    } else if (list.get(position).getCollect() == 0) {
                        list.get(position).setCollect(1);
                        holder.getivShortVideoDetailsLike().setImageResource(R.mipmap.svideo_like_icon_sel);
                    }
                }else{
                    list.get(position).setCollect(1);
                    holder.getivShortVideoDetailsLike().setImageResource(R.mipmap.svideo_like_icon_sel);
                }
                // The flag has already been changed locally, so the host receives only the video
                // id and must make the matching server call itself.
                if (itemClickListener!=null){
                    itemClickListener.onrlShrotVideoDetailsLikeClick(list.get(position).getId());
                }

            }
            @Override
            public void onFnishClick() {
                if (itemClickListener!=null){
                    itemClickListener.onFnishClick();
                }
            }


            @Override
            public void onDeleteClick(int position) {
                List<UserVideoQEntity.DataBean.ContentBean> list = shortVideoMyDeleteAliListAdapter.getDataList();
                // A delete is forwarded only when the item has a non-empty id; otherwise the tap
                // is ignored.
                if (itemClickListener!=null&&!TextUtils.isEmpty(list.get(position).getId())){
                    itemClickListener.onDeleteClick(list.get(position).getId());}
            }

        });
        myDeleteVideoListView.setAdapter(shortVideoMyDeleteAliListAdapter);
        myDeleteVideoListView.setVisibility(VISIBLE);

        // Passes a player count of 1 to the list view.
        myDeleteVideoListView.setPlayerCount(1);
        myDeleteVideoListView.setOnRefreshDataListener(new ShortMyDeleteVideoListView.OnRefreshDataListener() {
            @Override
            public void onRefresh() {
                if (onRefreshDataListener!=null){
                    onRefreshDataListener.onRefresh();
                }
            }

            @Override
            public void onLoadMore() {
                if (onRefreshDataListener!=null){
                    onRefreshDataListener.onLoadMore();
                }
            }
        });

        // Buffering start and end on the list's player start and cancel the bottom loading bar;
        // progress percentages are ignored.
        myDeleteVideoListView.setLoadingListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                mLoadingView.start();
            }

            @Override
            public void onLoadingProgress(int percent, float kbps) {

            }

            @Override
            public void onLoadingEnd() {
                mLoadingView.cancle();
            }
        });

        // Passes token expiry up so the host can obtain a new token and hand it back through
        // refreshStsInfo.
        myDeleteVideoListView.setTimeExpiredErrorListener(new OnTimeExpiredErrorListener() {
            @Override
            public void onTimeExpiredError() {
                if (mStsInfoExpiredListener != null){
                    mStsInfoExpiredListener.onTimeExpired();
                }
            }
        });

        // MATCH_PARENT in both directions, so the list fills the whole view.
        addSubView(myDeleteVideoListView);
    }

    public void setOnStsInfoExpiredListener(OnStsInfoExpiredListener listener) {
        this.mStsInfoExpiredListener = listener;
    }

	/**
	 * After the downloader finishes preparing, it picks a track, starts the download and then
	 * shows the dialog, so the dialog appears only once the media info has loaded. Progress
	 * updates the dialog. On completion the file is published and the dialog dismissed, and errors
	 * dismiss it with a toast.
	 */
	private void initDownloadManager() {
		mDownloadManager = AliDownloaderFactory.create(context);
		mDownloadManager.setOnPreparedListener(new AliMediaDownloader.OnPreparedListener() {
			@Override
			public void onPrepared(MediaInfo mediaInfo) {
				List<TrackInfo> allTrack = mediaInfo.getTrackInfos();
				// A null or empty track list means nothing can be downloaded, so the user sees a
				// toast and the progress state is cleared instead.
				if(allTrack != null && allTrack.size() != 0){
					int index = pickDownloadQualityMedia(allTrack);
					mDownloadManager.selectItem(index);
					mDownloadManager.start();
					showDownloadDialog();
				}else{
					Toast.makeText(ShortMyDeleteVideoPlayView.this.context, getResources().getString(R.string.alivc_little_play_tip_resource_none), Toast.LENGTH_SHORT).show();
					dismissDownloadProgress();
				}

			}
		});
		mDownloadManager.setOnProgressListener(new AliMediaDownloader.OnProgressListener() {
			@Override
			public void onDownloadingProgress(int progress) {
				Log.d(TAG, "onDownloadingProgress:" + progress);
				// The progress value is shown as a percentage label and also drives the circular
				// bar.
				mTvProgress.setText(progress+"%");
				mProgressBar.setProgress(progress);
			}

			@Override
			public void onProcessingProgress(int percent) {
				Log.d(TAG, "onProcessingProgress:" + percent);
			}
		});
		mDownloadManager.setOnCompletionListener(new AliMediaDownloader.OnCompletionListener() {
			@Override
			public void onCompletion() {
				Log.d(TAG, "onCompletion");
				// context is null after onDestroy, and in that case the file is not published and
				// the dialog is left alone.
				if(context != null){
					// From Android 10 (Q) the file is copied into MediaStore through the content
					// resolver. On older versions the existing file is only scanned so the gallery
					// can index it.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
						saveVideoToMediaStore(context, mDownloadManager.getFilePath());
					} else {
						MediaScannerConnection.scanFile(context, new String[]{mDownloadManager.getFilePath()}, new String[]{"video/*"}, new MediaScannerConnection.OnScanCompletedListener() {
							@Override
							public void onScanCompleted(String path, Uri uri) {
							}
						});
					}
					dismissDownloadProgress();
				}

				Toast.makeText(ShortMyDeleteVideoPlayView.this.context, getResources().getString(R.string.alivc_little_play_tip_downloaded), Toast.LENGTH_SHORT).show();

			}
		});
		mDownloadManager.setOnErrorListener(new AliMediaDownloader.OnErrorListener() {
			@Override
			public void onError(ErrorInfo errorInfo) {
				dismissDownloadProgress();
				Toast.makeText(ShortMyDeleteVideoPlayView.this.context, errorInfo.getMsg(), Toast.LENGTH_SHORT).show();
				Log.d(TAG, "onError" + mDownloadManager.getFilePath() + errorInfo.getMsg());
			}
		});
		// mkdir creates only the last directory level, so the base directory returned by getDir
		// must already exist.
		File downloadDir = new File(Constants.SDCardConstants.getDir(getContext())+ LittleVideoParamConfig.DIR_DOWNLOAD);
		if(!downloadDir.exists()){
			downloadDir.mkdir();
		}
		mDownloadManager.setSaveDir(downloadDir.getAbsolutePath());
	}

	/**
	 * Does nothing before the dialog has been created; otherwise it hides the dialog and resets
	 * the label and bar to 0 for the next download.
	 */
	private void dismissDownloadProgress() {
		if(mDownloadDialog != null){
			mDownloadDialog.dismiss();
			mTvProgress.setText("0%");
			mProgressBar.setProgress(0);
		}
	}

	/**
	 * Inserts a pending video row, copies the file's bytes into it, then clears the pending flag.
	 * The display name starts with the current time in milliseconds, for example
	 * "1234-little-download-video.mp4", so repeated saves get different names.
	 */
	public static void saveVideoToMediaStore(Context context, String videoPath) {
		long begin = System.currentTimeMillis();
		ContentValues values = new ContentValues();
		String videoName = begin+"-little-download-video.mp4";
		values.put(MediaStore.Video.Media.DISPLAY_NAME, videoName);
		values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
		// IS_PENDING = 1 keeps the new entry hidden from other apps while its bytes are still
		// being written.
		values.put(MediaStore.Video.Media.IS_PENDING, 1);
		ContentResolver resolver = context.getContentResolver();
		Uri item = resolver.insert(MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), values);

		BufferedOutputStream bos = null;
		BufferedInputStream bis = null;
		try (ParcelFileDescriptor pdf = resolver.openFileDescriptor(item, "w", null);
			 FileInputStream fis = new FileInputStream(videoPath)) {
			bis = new BufferedInputStream(fis);
			bos = new BufferedOutputStream(new ParcelFileDescriptor.AutoCloseOutputStream(pdf));
			// 1024 << 1 gives a 2048-byte buffer.
			byte[] buffer = new byte[1024 << 1];
			int len = -1;
			// read returns -1 at end of stream, so the loop copies every chunk, including
			// zero-length reads, until then.
			while ((len = bis.read(buffer)) >= 0) {
				bos.write(buffer, 0, len);
				bos.flush();
			}
			bis.close();
			bos.close();
		} catch (IOException e) {
			e.printStackTrace();
			// On a failed copy the partly written row is deleted, so no broken entry stays in the
			// media store.
			resolver.delete(item, null, null);
			return;
		}

		values.clear();
		values.put(MediaStore.Video.Media.IS_PENDING, 0);
		// This update runs only after the copy completed; on an IOException the entry is removed
		// instead.
		resolver.update(item, values, null, null);

		// Time from start of insert to finished publish, logged in milliseconds.
		long duration = System.currentTimeMillis() - begin;

		Log.i(TAG,"duration : "+duration);

	}

	/**
	 * Returns the track's own index from getIndex, not its position in the list. If several tracks
	 * are "LD", the last one wins. For example, with tracks SD(index 0), LD(index 1) and HD(index
	 * 2) the result is 1. With no "LD" track the result is 0.
	 */
	private int  pickDownloadQualityMedia(List<TrackInfo> allTrack) {
		int index = 0;
		//取"LD"清晰度的轨道，没有则用0
		for (int i = 0; i < allTrack.size(); i++) {
			TrackInfo trackInfo = allTrack.get(i);
			if("LD".equals(trackInfo.getVodDefinition())){
				index = trackInfo.getIndex();
			}
		}
		return index;
	}

	/**
	 * 初始化loadingView
	 */
	private void initLoadingView() {
		mLoadingView = new LoadingView(context);
		// The bar is 5 pixels high, spans the full width and sits 4 dp above the bottom edge.
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 5);
		layoutParams.setMargins(0, 0, 0, DensityUtil.dip2px(getContext(), 4));
		layoutParams.gravity = Gravity.BOTTOM;
		addView(mLoadingView, layoutParams);
	}

	//工具类
	private void addSubView(View view) {
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		addView(view, layoutParams);
	}

	///供外部调用的方法
	public void refreshVideoList(List<UserVideoQEntity.DataBean.ContentBean> videoInfoList) {
		// Copies the entries into a new list, so later changes to the caller's list do not alter
		// the list view's data; a null argument throws from addAll.
		List<UserVideoQEntity.DataBean.ContentBean> list=new ArrayList<>();
		list.addAll(videoInfoList);
		myDeleteVideoListView.refreshData(list);
		mLoadingView.cancle();
	}

	/**
	 * 刷新后滚动在指定位置的播放
	 * @param videoInfoList
	 * @param position
	 */
	public void refreshVideoList(List<UserVideoQEntity.DataBean.ContentBean>videoInfoList, int position){
		// Same copy as above, but the list view also scrolls to position after refreshing.
		List<UserVideoQEntity.DataBean.ContentBean> list=new ArrayList<>();
		list.addAll(videoInfoList);
		myDeleteVideoListView.refreshData(list,position);
		mLoadingView.cancle();
	}

	public void addMoreData(List<UserVideoQEntity.DataBean.ContentBean>  video_originality) {
		List<UserVideoQEntity.DataBean.ContentBean> list=new ArrayList<>();
		list.addAll(video_originality);
		// The new page is appended to the current data rather than replacing it; the loading bar
		// is cancelled because the request has finished.
		myDeleteVideoListView.addMoreData(list);
		mLoadingView.cancle();
	}


	private ShortMyDeleteVideoListView.OnRefreshDataListener onRefreshDataListener;
	public void setOnRefreshDataListener(ShortMyDeleteVideoListView.OnRefreshDataListener onRefreshDataListener) {
		this.onRefreshDataListener = onRefreshDataListener;
	}


	/**
	 * 在所在的fragment、activity的onResume中回调
	 */
	public void onResume() {
		// Tells the list view it is back in the foreground.
		myDeleteVideoListView.setOnBackground(false);
	}

	/**
	 * Only hides the loading bar; playback state changes through onPause and onDestroy.
	 */
	public void onStop(){
		mLoadingView.cancle();
	}

	/**
	 * 在所在的fragment、activity的onStart中回调
	 */
	public void onStart(){
	}

	/**
	 * 在所在的fragment、activity的onPause中回调
	 */
	public void onPause() {
		// Tells the list view it is now in the background.
		myDeleteVideoListView.setOnBackground(true);
	}

	/**
	 * 在所在的fragment、activity的onDestroy中回调
	 */
	public void onDestroy() {
		//将上下文置空，释放列表的播放器
		context = null;
		// The listeners are cleared before release, so no download callback reaches this view
		// after it is destroyed.
		myDeleteVideoListView.releasePlayer();
		if(mDownloadManager != null){
			mDownloadManager.setOnCompletionListener(null);
			mDownloadManager.setOnErrorListener(null);
			mDownloadManager.setOnProgressListener(null);
			mDownloadManager.setOnPreparedListener(null);
			mDownloadManager.release();
			mDownloadManager = null;
		}
	}

	/**
	 * Stops the loading bar and lets the list view show its failure state.
	 */
	public void loadFailure() {
		mLoadingView.cancle();
		myDeleteVideoListView.loadFailure();
	}

	/**
	 * Prefers mActivity, then the view's context if it is a FragmentActivity; otherwise returns
	 * null.
	 */
	private FragmentManager getFragmentManager() {
		FragmentManager fragmentManager = null;
		if(mActivity != null){
			fragmentManager = mActivity.getSupportFragmentManager();
		}else{
			Context context = getContext();
			if(context instanceof FragmentActivity){
				fragmentManager = ((FragmentActivity)context).getSupportFragmentManager();
			}
		}
		return fragmentManager;
	}

	/**
	 * Rebuilds an StsInfo from the new token and moves the list back to the video it was playing,
	 * found by its uid. Nothing happens if there is no current uid or the token is null.
	 */
	public void refreshStsInfo(StsTokenInfo stsTokenInfo) {
		if(myDeleteVideoListView !=null){
			String currentUid = myDeleteVideoListView.getCurrentUid();
			if(!TextUtils.isEmpty(currentUid) && stsTokenInfo != null){
				StsInfo stsInfo = new StsInfo();
				stsInfo.setAccessKeyId(stsTokenInfo.getAccessKeyId());
				stsInfo.setAccessKeySecret(stsTokenInfo.getAccessKeySecret());
				stsInfo.setSecurityToken(stsTokenInfo.getSecurityToken());

				myDeleteVideoListView.moveTo(currentUid,stsInfo);
			}
		}

	}


	private OnVideoDeleteListener mOutOnVideoDeleteListener;
	public void setOnVideoDeleteListener(OnVideoDeleteListener listener) {
		this.mOutOnVideoDeleteListener =listener;
	}
	public void removeCurrentPlayVideo() {
		// Delegates to the list view, which decides which item is current.
		myDeleteVideoListView.removeCurrentPlayVideo();
	}
	//视频删除
	public interface OnVideoDeleteListener {
		void onDeleteClick(LittleMineVideoInfo.VideoListBean videoInfo);
	}
	private OnItemRlShortVideoDetailsLikeClick itemClickListener;
	public void setOnItemRlShortVideoDetailsLikeClick(OnItemRlShortVideoDetailsLikeClick listener) {
		this.itemClickListener = listener;

	}
	/**
	 * Host callbacks: the like tap carries the item id after the local flag has been flipped,
	 * finish is passed through unchanged, and delete is sent only for items with a non-empty id.
	 */
	public interface OnItemRlShortVideoDetailsLikeClick{
		///用户视频
		public void onrlShrotVideoDetailsLikeClick(String id);

        void onFnishClick();

		void onDeleteClick(String id);
	}


}
