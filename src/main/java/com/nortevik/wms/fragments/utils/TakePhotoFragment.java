package com.nortevik.wms.fragments.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.adapter.utils.PhotoAdapter;
import com.nortevik.wms.model.pickTicket.Struct_FileTemp;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Photo screen of a transaction. Pictures are taken with the device camera into path, recorded in
 * cTempPic under (transactionId, cTypeId) with syncFlag -1 (pending upload) and listed with
 * PhotoAdapter. Closing reports to the parent under "take_photo" with "close" = true.
 */
public class TakePhotoFragment extends Fragment {

    /**
     * Kept by reference: the caller's list is changed in place.
     */
    public ArrayList<Struct_FileTemp> fileTemps = new ArrayList<>();
    public String path = "";
    /**
     * 1 lets one photo be made the item's default picture; 2 is a plain list of photos.
     */
    public int mode = 2;
    public boolean hasPermissionEdition = true;

    int maxPhotos = 1;
    int transactionId;
    int cTypeId;
    int itemId;

    PhotoAdapter photoAdapter;
    AppCompatButton btnAddPhoto;
    RelativeLayout viewFullImage;
    ImageView fullImage;
    // The file the camera app is writing to, until its result arrives.
    File pendingPhoto;

    private final ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onPhotoTaken(result.getResultCode() == Activity.RESULT_OK));

    public TakePhotoFragment() {
    }

    /**
     * Must be called before the fragment is added. maxPhotos caps the list; cTypeId is the
     * cTempPic type the caller reads the photos back with (1 pick ticket / receive, 2 truck
     * invoice).
     */
    public void setData(ArrayList<Struct_FileTemp> fileTemps, int maxPhotos, int transactionId, int cTypeId, int itemId, String path, int mode, boolean hasPermissionEdition) {
        this.fileTemps = fileTemps;
        this.maxPhotos = maxPhotos;
        this.transactionId = transactionId;
        this.cTypeId = cTypeId;
        this.itemId = itemId;
        this.path = path;
        this.mode = mode;
        this.hasPermissionEdition = hasPermissionEdition;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int padding = AppMgr.CommAppMgr().getPixels(8, requireContext());
        int colorBlue = ResourcesCompat.getColor(getResources(), R.color.mainBlueNortevik, null);
        int colorWhite = ResourcesCompat.getColor(getResources(), R.color.white, null);

        // Built in code: there is no layout for this screen.
        FrameLayout root = new FrameLayout(requireContext());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.setBackgroundColor(colorWhite);
        // Touches must not reach the screen underneath.
        root.setClickable(true);

        LinearLayout main = new LinearLayout(requireContext());
        main.setOrientation(LinearLayout.VERTICAL);
        root.addView(main, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout topBar = new LinearLayout(requireContext());
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        topBar.setPadding(padding, padding, padding, padding);
        topBar.setBackgroundColor(colorBlue);
        main.addView(topBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView closeView = new TextView(requireContext());
        closeView.setText(R.string.close);
        closeView.setTextColor(colorWhite);
        closeView.setTextSize(16);
        closeView.setPadding(padding, padding, padding, padding);
        closeView.setOnClickListener(v -> {
            AppMgr.disableView(v);
            closePhotos();
        });
        topBar.addView(closeView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View space = new View(requireContext());
        topBar.addView(space, new LinearLayout.LayoutParams(0, 1, 1f));

        btnAddPhoto = new AppCompatButton(requireContext());
        btnAddPhoto.setAllCaps(false);
        btnAddPhoto.setOnClickListener(v -> takePhoto());
        topBar.addView(btnAddPhoto, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        RecyclerView recyclerPhotos = new RecyclerView(requireContext());
        recyclerPhotos.setPadding(padding, padding, padding, padding);
        recyclerPhotos.setLayoutManager(new GridLayoutManager(requireContext(), AppMgr.isPhone ? 3 : 5));
        photoAdapter = new PhotoAdapter(fileTemps, this);
        recyclerPhotos.setAdapter(photoAdapter);
        main.addView(recyclerPhotos, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        // Full-size preview over the list; a tap closes it.
        viewFullImage = new RelativeLayout(requireContext());
        viewFullImage.setBackgroundColor(colorWhite);
        viewFullImage.setClickable(true);
        viewFullImage.setVisibility(View.GONE);
        viewFullImage.setOnClickListener(v -> viewFullImage.setVisibility(View.GONE));
        fullImage = new ImageView(requireContext());
        fullImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        viewFullImage.addView(fullImage, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(viewFullImage, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        updateAddButton();
        return root;
    }

    private void updateAddButton() {
        btnAddPhoto.setText(String.format(Locale.getDefault(), getString(R.string.addPhotoAndValue), fileTemps.size(), maxPhotos));
        boolean canAdd = hasPermissionEdition && fileTemps.size() < maxPhotos;
        btnAddPhoto.setEnabled(canAdd);
        btnAddPhoto.setAlpha(canAdd ? 1f : 0.5f);
    }

    /**
     * Opens the camera app, which writes the picture straight into a new file under path.
     */
    private void takePhoto() {
        if (!hasPermissionEdition || fileTemps.size() >= maxPhotos) return;

        String fileName = String.format(Locale.US, "IMG_%d_%d_%d.jpg", cTypeId, transactionId, System.currentTimeMillis());
        pendingPhoto = new File(path, fileName);
        Uri photoUri = FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".provider", pendingPhoto);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            cameraLauncher.launch(intent);
        } catch (ActivityNotFoundException e) {
            pendingPhoto = null;
            AppMgr.renderNewDialogOk(requireContext(), "", getString(R.string.error), e.getMessage(), "ERROR").show();
        }
    }

    private void onPhotoTaken(boolean ok) {
        if (pendingPhoto == null) return;
        File photo = pendingPhoto;
        pendingPhoto = null;

        // A cancelled capture can leave an empty file behind.
        if (!ok || !photo.exists() || photo.length() == 0) {
            if (photo.exists()) photo.delete();
            return;
        }

        Struct_FileTemp fileTemp = new Struct_FileTemp();
        fileTemp.transactionId = transactionId;
        fileTemp.cTypeId = cTypeId;
        fileTemp.cFileName = photo.getName();
        // -1 = not uploaded yet (getFilesReferenceForTrxId(..., false) picks these up).
        fileTemp.syncFlag = -1;
        fileTemp.itemId = itemId;
        AppMgr.MainDBHelper.insertOrReplaceFileRef(fileTemp);

        fileTemps.add(fileTemp);
        photoAdapter.notifyItemInserted(fileTemps.size() - 1);
        updateAddButton();
    }

    /**
     * Deletes the photo the adapter last selected: file, cTempPic row and list entry.
     */
    public void deletePhoto() {
        int position = photoAdapter.current;
        Struct_FileTemp photo = fileTemps.get(position);

        File file = new File(path, photo.cFileName);
        if (file.exists()) {
            file.delete();
        }
        AppMgr.MainDBHelper.deleteTempPicById(photo.cPicId);

        fileTemps.remove(position);
        photoAdapter.current = -1;
        photoAdapter.notifyItemRemoved(position);
        viewFullImage.setVisibility(View.GONE);
        updateAddButton();
    }

    /**
     * Mode 1 only: the photo becomes the item's picture and the only selected one.
     */
    public void makeDefaultPhoto(Struct_FileTemp photo) {
        photoAdapter.setUnselectAllFiles();
        photo.selected = true;
        AppMgr.MainDBHelper.makeDefaultPhotoItem(photo.cFileName, itemId);
        photoAdapter.notifyDataSetChanged();
    }

    public void renderFullImage(Struct_FileTemp photo) {
        // Same rule as the rows: synced photos are addressed by their URL.
        if (photo.syncFlag == 1) {
            Glide.with(this)
                    .load(photo.cFileName)
                    .placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.no_pic_available, null))
                    .into(fullImage);
        } else {
            File imgFile = new File(path, photo.cFileName);
            if (imgFile.exists()) {
                Glide.with(this)
                        .load(Uri.fromFile(imgFile))
                        .placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.no_pic_available, null))
                        .into(fullImage);
            } else {
                fullImage.setImageResource(R.drawable.no_pic_available);
            }
        }
        viewFullImage.setVisibility(View.VISIBLE);
    }

    private void closePhotos() {
        // One result, on close: the caller's list was already changed in place, and callers keep
        // their scanner camera stopped until this arrives.
        Bundle result = new Bundle();
        result.putBoolean("close", true);
        getParentFragmentManager().setFragmentResult("take_photo", result);
        getParentFragmentManager().beginTransaction().remove(TakePhotoFragment.this).commit();
    }
}
