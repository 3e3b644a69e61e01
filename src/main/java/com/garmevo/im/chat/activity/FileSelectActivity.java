/*
 * Lists one folder at a time so the user can pick a file. It opens on the phone's Downloads
 * folder, and the title bar's popup switches between the app's "chat_files" folder and Downloads.
 * show() refills the shared files list in place, with folders first and then names ignoring case,
 * and toggles the empty text. Tapping a folder lists it under the same title. Tapping a file
 * returns its path with RESULT_OK and closes the screen. initView creates the adapter before its
 * first show() call, because show() notifies it.
 */
package com.garmevo.im.chat.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.View;

import androidx.annotation.NonNull;

import cn.ndg.im.databinding.ActivityTitledListBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garmevo.base.activity.BaseActivity;
import com.garmevo.im.chat.R;
import com.garmevo.im.chat.pop.FileSelectorChangeDirPopup;
import com.lxj.xpopup.XPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The file picker of the chat's file menu: the files of a folder, either the app's own (the files
 * its chats received and opened) or the phone's shared files (its Downloads folder), switched from the title bar's
 * right button (FileSelectorChangeDirPopup). A folder opens on a tap; a file tap picks it (the
 * result's "path").
 */
public class FileSelectActivity extends BaseActivity<ActivityTitledListBinding> {

    /**
     * The folder last passed to show().
     */
    public File dir;
    /**
     * Backs the adapter; show() clears and refills this same list instead of swapping in a new
     * one.
     */
    public final List<File> files = new ArrayList<>();
    public BaseQuickAdapter<File, BaseViewHolder> adapter;

    /** the app's own folder of chat files (the file rows download into it) */
    public static File appDir(Activity activity) {
        // mkdirs creates the folder when it is missing; when it already exists the call does
        // nothing, and its boolean result is ignored.
        File dir = new File(activity.getFilesDir(), "chat_files");
        dir.mkdirs();
        return dir;
    }

    @Override
    public void initView() {
        showRightTv(true);
        setRightTvText(getString(R.string.chat_file_selector_change_dir));
        // A folder row shows its name with a trailing "/" and no size; a file row shows its length
        // through Formatter.formatFileSize.
        adapter = new BaseQuickAdapter<File, BaseViewHolder>(R.layout.item_file_select, files) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, File item) {
                holder.setText(R.id.tv_file_name, item.isDirectory() ? item.getName() + "/" : item.getName());
                holder.setText(R.id.tv_file_size, item.isDirectory() ? "" : Formatter.formatFileSize(getContext(), item.length()));
            }
        };
        adapter.setOnItemClickListener((a, v, position) -> {
            // position indexes the files list, which is the adapter's data.
            File file = files.get(position);
            if (file.isDirectory()) {
                // A subfolder keeps the current title, so the title still names the folder the
                // user started from.
                show(file, getTitle().toString());
            } else {
                // The picked file travels back in the "path" extra.
                setResult(RESULT_OK, new Intent().putExtra("path", file.getPath()));
                finish();
            }
        });
        mBinding.rv.setAdapter(adapter);
        // Runs after the adapter is attached, so the first listing has a view to notify.
        show(phoneDir(), getString(R.string.chat_file_selector_title_in_file));
    }

    /** the phone's shared files: its Downloads folder */
    public static File phoneDir() {
        // Only the folder location is returned here; whether it can be read shows up later, when
        // show() lists it.
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }

    @Override
    public void onEvent() {
        click(mTvRightSubTitle, v -> new XPopup.Builder(this).atView(v).asCustom(new FileSelectorChangeDirPopup(this)
                .setChangeDirListener(new FileSelectorChangeDirPopup.ChangeDirListener() {
                    @Override
                    public void onSelectApp() {
                        show(appDir(FileSelectActivity.this), getString(R.string.chat_file_selector_title_in_chat, getString(R.string.app_name)));
                    }

                    @Override
                    public void onSelectFile() {
                        show(phoneDir(), getString(R.string.chat_file_selector_title_in_file));
                    }
                })).show());
    }

    public void show(File folder, String title) {
        dir = folder;
        setTitle(title);
        files.clear();
        // listFiles returns null when the folder is missing or unreadable; the list then stays
        // empty and the empty text shows.
        File[] list = folder.listFiles();
        if (list != null) {
            // Folders sort before files, and entries of the same kind sort by name ignoring case,
            // for example folder "Zip/" before file "a.txt", and "A.pdf" before "b.txt".
            Arrays.sort(list, (a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1) : a.getName().compareToIgnoreCase(b.getName()));
            files.addAll(Arrays.asList(list));
        }
        // The whole list changed, so every row is rebound.
        adapter.notifyDataSetChanged();
        // The empty text is cleared, not just hidden, whenever the folder has entries.
        mBinding.tvEmpty.setText(files.isEmpty() ? getString(R.string.chat_file_selector_empty) : "");
        mBinding.tvEmpty.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
