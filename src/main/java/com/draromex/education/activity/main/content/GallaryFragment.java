/*
 * Shows this app's own photos and videos from MediaStore in a two-column grid, and lets the user
 * view, multi-select, delete or import them. loadItems runs queryMediaFiles on an io thread and
 * hands the list to the adapter on the main thread. Deleting and importing both end by calling
 * loadItems again, through DeleteObserver and SaveImageCallback. selectionMode and
 * selectedPositions are shared by the click handlers, the adapter's convert and those helper
 * classes, and refreshSelectionState must follow any change to selectionMode so the buttons and
 * check marks agree. onViewCreated must run before any handler, because it creates
 * selectedPositions and the adapter.
 */
package com.draromex.education.activity.main.content;

import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.media.MediaItem;
import app.media.MediaSaver;
import app.media.Preferences;

import picker.FilePicker;
import picker.PickedFile;

import util.DateUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draromex.education.activity.main.MainActivity;
import com.draromex.education.activity.other.ImageActivity;
import com.draromex.education.activity.other.VideoActivity;
import com.draromex.education.databinding.MainGallaryFragmentBinding;
import com.draromex.utillib.activity.BaseFragment;
import com.zhicheng.lofi.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 拍照相册
 */
public class GallaryFragment extends BaseFragment {

    private static final String TAG = GallaryFragment.class.getSimpleName();
    /**
     * Set in onCreateView; the grid and every button are reached through it, so the handlers
     * assume the view exists.
     */
    private MainGallaryFragmentBinding binding;

    /**
     * Created in onViewCreated. setList in loadItems replaces all its rows, and the numbers in
     * selectedPositions index into it.
     */
    private BaseQuickAdapter<MediaItem, BaseViewHolder> adapter;

    /**
     * Read by convert to decide whether check marks are drawn; package-visible so DeleteObserver
     * can switch it off after a delete.
     */
    boolean selectionMode; //多选模式
    /**
     * Holds adapter positions, not items, so an entry names whatever row sits at that position;
     * entering selection mode clears it.
     */
    private Set<Integer> selectedPositions;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = MainGallaryFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * 查询媒体文件
     */
    private List<MediaItem> queryMediaFiles(Integer integer) throws Exception {
        // Runs on an io thread from loadItems. Images are queried first and videos second with the
        // same filter, and both are appended to one list.
        List<MediaItem> files = new ArrayList<>();
        Uri queryUri;
        String selection;
        String modelLike;
        String[] selectionArgs;
        //图片
        queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // From Android Q on, rows must be owned by this app's package; before Q, the title column
        // must equal the app_name string. In both cases the display name must start with the model
        // name, e.g. model "X1" gives the pattern "X1%", which matches "X1_001.jpg".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            selection = "owner_package_name=? AND _display_name LIKE ?";
            modelLike = Preferences.getModelName() + "%";
            selectionArgs = new String[]{requireContext().getPackageName(), modelLike};
        } else {
            selection = "title=? AND _display_name LIKE ?";
            modelLike = Preferences.getModelName() + "%";
            selectionArgs = new String[]{getString(R.string.app_name), modelLike};
        }
        //查询图片
        final Cursor imagesCursor = requireContext().getContentResolver().query(queryUri, null, selection, selectionArgs, MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
        // A null cursor skips the images without an error, and the video query still runs;
        // DATE_MODIFIED DESC puts the newest image first.
        if (imagesCursor != null) {
            // Column indexes are looked up once, before the loop, rather than for every row.
            int index_DISPLAY_NAME = imagesCursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME);
            int index_SIZE = imagesCursor.getColumnIndex(MediaStore.MediaColumns.SIZE);
            int index_DATA = imagesCursor.getColumnIndex(MediaStore.MediaColumns.DATA);
            int index_ID = imagesCursor.getColumnIndex(MediaStore.MediaColumns._ID);
            int index_DATE_MODIFIED = imagesCursor.getColumnIndex(MediaStore.MediaColumns.DATE_MODIFIED);
            int index_MIME_TYPE = imagesCursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE);
            while (imagesCursor.moveToNext()) {
                MediaItem media = new MediaItem();
                media.displayName = imagesCursor.getString(index_DISPLAY_NAME);
                media.size = imagesCursor.getInt(index_SIZE);
                media.path = imagesCursor.getString(index_DATA);
                // The content Uri built from the row id is what the grid, the viewers and the
                // delete use; path is copied but not read in this file.
                media.uri = ContentUris.withAppendedId(queryUri, imagesCursor.getLong(index_ID));
                media.dateModified = imagesCursor.getLong(index_DATE_MODIFIED);
                media.mimeType = imagesCursor.getString(index_MIME_TYPE);
                files.add(media);
            }
            imagesCursor.close();
        }
        //视频
        queryUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            selection = "owner_package_name=? AND _display_name LIKE ?";
            modelLike = Preferences.getModelName() + "%";
            selectionArgs = new String[]{requireContext().getPackageName(), modelLike};
        } else {
            selection = "title=? AND _display_name LIKE ?";
            modelLike = Preferences.getModelName() + "%";
            selectionArgs = new String[]{getString(R.string.app_name), modelLike};
        }
        //查询视频
        final Cursor videosCursor = requireContext().getContentResolver().query(queryUri, null, selection, selectionArgs, MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
        if (videosCursor != null) {
            int index_DISPLAY_NAME = videosCursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME);
            int index_SIZE = videosCursor.getColumnIndex(MediaStore.MediaColumns.SIZE);
            int index_DATA = videosCursor.getColumnIndex(MediaStore.MediaColumns.DATA);
            int index_ID = videosCursor.getColumnIndex(MediaStore.MediaColumns._ID);
            int index_DATE_MODIFIED = videosCursor.getColumnIndex(MediaStore.MediaColumns.DATE_MODIFIED);
            int index_MIME_TYPE = videosCursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE);

            // DURATION is only looked up on Q and later. Below that the loop never reads it, so
            // duration stays unset and convert decides its label from that value.
            int index_DURATION = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                index_DURATION = videosCursor.getColumnIndex(MediaStore.MediaColumns.DURATION);
            }

            while (videosCursor.moveToNext()) {
                MediaItem media = new MediaItem();
                media.displayName = videosCursor.getString(index_DISPLAY_NAME);
                media.size = videosCursor.getInt(index_SIZE);
                media.path = videosCursor.getString(index_DATA);
                media.uri = ContentUris.withAppendedId(queryUri, videosCursor.getLong(index_ID));
                media.dateModified = videosCursor.getLong(index_DATE_MODIFIED);
                media.mimeType = videosCursor.getString(index_MIME_TYPE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    media.duration = videosCursor.getInt(index_DURATION);
                }
                files.add(media);
            }

            videosCursor.close();
        }
        // Images come first, each block newest first, so the combined list is not in a single date
        // order; an empty list makes loadItems show the no-data image.
        return files;
    }

    /**
     * In selection mode a tap toggles that position and redraws only that cell; otherwise it opens
     * a viewer with the item's content Uri.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (selectionMode) {
            if (selectedPositions.contains(position)) {
                selectedPositions.remove(position);
            } else {
                selectedPositions.add(position);
            }
            this.adapter.notifyItemChanged(position);
        } else {
            //查看
            MediaItem item = this.adapter.getItem(position);
            // The viewer is chosen by a case-insensitive mp4 suffix on the display name, so
            // "A.MP4" opens VideoActivity and every other name opens ImageActivity.
            if (item.displayName.toLowerCase().endsWith("mp4")) {
                VideoActivity.start(requireContext(), item.uri.toString());
            } else {
                ImageActivity.start(requireContext(), item.uri.toString());
            }
        }
    }

    /**
     * A long press flips the mode either way and returns true to consume the event; entering the
     * mode clears any old selection through refreshSelectionState.
     */
    private boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        selectionMode = !selectionMode;
        refreshSelectionState();
        return true;
    }

    private void exitSelectionMode(View view) {
        selectionMode = false;
        refreshSelectionState();
    }

    /**
     * If every row is checked, all are cleared; otherwise every position from 0 to count-1 is
     * added. With 5 rows and 2 checked, the set grows to 5 and the next tap empties it.
     */
    private void toggleSelectAll(View view) {
        if (selectedPositions.size() == adapter.getItemCount()) {
            selectedPositions.clear();
        } else {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                selectedPositions.add(i);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void deleteItems(List<MediaItem> items, Integer i) throws Exception {
        // Each content Uri is deleted in turn on the io thread. An exception stops the loop, keeps
        // the deletions already made and reaches DeleteObserver.onError.
        for (int ii = 0; ii < items.size(); ii++) {
            requireContext().getContentResolver().delete(items.get(ii).uri,
                    null,
                    null);
        }
    }

    private void onDeleteClicked(View view) {
        // With nothing checked the button only leaves selection mode, and no delete is started.
        if (selectedPositions.size() == 0) {
            selectionMode = false;
            refreshSelectionState();
            return;
        }
        List<MediaItem> deleteList = new ArrayList<>();
        // Walking positions in ascending order collects the checked items in grid order.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (selectedPositions.contains(i)) {
                MediaItem item = adapter.getItem(i);
                deleteList.add(item);
            }
        }
        // The delete runs on an io thread, while DeleteObserver handles loading, errors and the
        // reload on the main thread.
        Observable.just(1).doOnNext(integer -> deleteItems(deleteList, integer))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DeleteObserver(this));
    }

    private void saveSelectedImage(PickedFile item) {
        try (InputStream is = requireContext().getContentResolver().openInputStream(item.uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            // The current time in seconds, as MediaStore keeps it, is passed to the saver with the
            // decoded bitmap. The callback reloads the list once the save succeeds.
            MediaSaver.saveImage(requireContext(), bitmap, Calendar.getInstance().getTimeInMillis() / 1000, new SaveImageCallback(this));
        } catch (IOException e) {
            // A missing or unreadable file is only logged, so the user sees no message.
            e.printStackTrace();
        }
    }

    private void onImportClicked(View view) {
        // The picked image is saved through saveSelectedImage; SaveImageCallback then reloads the
        // grid.
        FilePicker.pickImage(this, (item) -> saveSelectedImage(item));
    }

    /**
     * Casts the host activity, so the fragment must be hosted by MainActivity or a
     * ClassCastException is thrown.
     */
    private void backToCamera(View view) {
        ((MainActivity) requireActivity()).showCameraFrame();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created here, before the adapter and the listeners that read it.
        selectedPositions = new HashSet<>();
        /**
         * 适配器数据初始化
         */
        adapter = new BaseQuickAdapter<MediaItem, BaseViewHolder>(com.zhicheng.lofi.R.layout.main_gallary_item_image) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, MediaItem item) {

                AppCompatImageView imageView = holder.getView(com.zhicheng.lofi.R.id.iv_image);
                Glide.with(getContext()).load(item.uri).placeholder(com.zhicheng.lofi.R.mipmap.all_image_place).error(com.zhicheng.lofi.R.mipmap.all_image_error).into(imageView);
                // Videos are recognised by the same mp4 suffix test as onItemClick; a duration of
                // 0 shows a fixed label instead of a formatted time.
                if (item.displayName.toLowerCase().endsWith("mp4")) {
                    if (item.duration == 0) {
                        holder.setText(com.zhicheng.lofi.R.id.tv_duration, "视频");
                    } else {
                        holder.setText(com.zhicheng.lofi.R.id.tv_duration, DateUtils.formatDuration(item.duration));
                    }
                } else {
                    holder.setText(com.zhicheng.lofi.R.id.tv_duration, "");
                }
                if (selectionMode) {
                    // The holder's adapter position is matched against selectedPositions, the same
                    // numbers onItemClick stores.
                    int position = holder.getAdapterPosition();
                    if (selectedPositions.contains(position)) {
                        holder.setImageResource(com.zhicheng.lofi.R.id.iv_chk, com.zhicheng.lofi.R.drawable.gallary_item_chk_checked);
                    } else {
                        holder.setImageResource(com.zhicheng.lofi.R.id.iv_chk, com.zhicheng.lofi.R.drawable.gallary_item_chk_normal);
                    }
                } else {
                    // Outside selection mode the check image is cleared, so a recycled cell
                    // doesn't keep an old mark.
                    holder.setImageDrawable(com.zhicheng.lofi.R.id.iv_chk, null);
                }
            }
        };
        adapter.setOnItemClickListener((adapter, view1, i) -> onItemClick(adapter, view1, i));
        adapter.setOnItemLongClickListener((adapter, view1, i) -> onItemLongClick(adapter, view1, i));
        // 10 dp is converted to pixels once and captured by the decoration below.
        int offset = DateUtils.dpToPx(requireContext(), 10.0F);
        binding.rvImage.setAdapter(adapter);
        binding.rvImage.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        binding.rvImage.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                // With two columns, positions 0 and 1 form the first row and get the offset above
                // and below; every later cell gets it only below, so each gap between rows is one
                // offset. With offset 30 px, the first row has 30 px above it and every row has 30
                // px below it.
                if (position < 2) {
                    outRect.set(0, offset, 0, offset);
                } else {
                    outRect.set(0, 0, 0, offset);
                }

            }
        });
        // Which of these buttons is visible is switched by refreshSelectionState.
        binding.btnCancel.setOnClickListener(v -> exitSelectionMode(v));
        binding.btnQuan.setOnClickListener(v -> toggleSelectAll(v));
        binding.btnDelete.setOnClickListener(v -> onDeleteClicked(v));
        binding.btnImport.setOnClickListener(v -> onImportClicked(v));
        binding.btnBack.setOnClickListener(v -> backToCamera(v));
        /**
         * 加载图片列表
         */
        loadItems();
    }

    /**
     * Package-visible so DeleteObserver and SaveImageCallback can reload after a change. The query
     * runs on an io thread and the result arrives on the main thread. The subscription goes into
     * the fragment's compositeDisposable, and the loading indicator stays up until onNext or
     * onError.
     */
    final void loadItems() {
        Observable.just(1).map(integer -> queryMediaFiles(integer)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<MediaItem>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        compositeDisposable.add(d);
                        showLoading();
                    }

                    @Override
                    public void onNext(@NonNull List<MediaItem> mediaItems) {
                        hideLoading();
                        adapter.setList(mediaItems);
                        // The no-data image shows only when the query returned no rows.
                        binding.ivNodata.setVisibility(mediaItems.size() > 0 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        hideLoading();
                        showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 更新多选的显示状态
     */
    final void refreshSelectionState() {
        // Entering selection mode always starts with nothing checked. Leaving it keeps the set,
        // but convert then draws no marks, and the next entry clears it.
        if (selectionMode) {
            selectedPositions.clear();
            // Cancel, select-all and delete show only in selection mode, and back and import only
            // outside it, so the two groups never show together.
            binding.btnCancel.setVisibility(View.VISIBLE);
            binding.btnQuan.setVisibility(View.VISIBLE);
            binding.btnDelete.setVisibility(View.VISIBLE);
            binding.btnBack.setVisibility(View.GONE);
            binding.btnImport.setVisibility(View.GONE);
        } else {
            binding.btnCancel.setVisibility(View.GONE);
            binding.btnQuan.setVisibility(View.GONE);
            binding.btnDelete.setVisibility(View.GONE);
            binding.btnBack.setVisibility(View.VISIBLE);
            binding.btnImport.setVisibility(View.VISIBLE);
        }
        // A full redraw makes every cell's check image follow the new mode.
        adapter.notifyDataSetChanged();
    }
}
