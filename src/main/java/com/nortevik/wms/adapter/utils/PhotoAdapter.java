/*
 * Shows a list of photo records as image tiles and routes taps to the owning TakePhotoFragment.
 * onBindViewHolder loads each image with Glide and wires click handlers on the image and the
 * indicator. A tap opens the full image through the fragment. With edit permission, the indicator
 * or a long press also opens an options dialog whose make-default and delete actions call back
 * into the fragment. The adapter and the fragment share the fileTemps list, and the adapter keeps
 * the last tapped position in current.
 */
package com.nortevik.wms.adapter.utils;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.ItemPhotoBinding;
import com.nortevik.wms.databinding.ModalOptionPhotoBinding;
import com.nortevik.wms.fragments.utils.TakePhotoFragment;
import com.nortevik.wms.model.pickTicket.Struct_FileTemp;
import com.nortevik.wms.utils.SlideAnimationUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.ViewHolder> {

    /**
     * After construction this field holds the caller's list itself, not a copy, so additions or
     * removals made through either reference change what getItemCount and onBindViewHolder see.
     */
    public ArrayList<Struct_FileTemp> fileTemps = new ArrayList<>();
    TakePhotoFragment takePhotoFragment;
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ItemPhotoBinding binding;
        public ViewHolder(ItemPhotoBinding itemPhotoBinding) {
            super(itemPhotoBinding.getRoot());
            binding = itemPhotoBinding;
        }
    }

    /**
     * Adapter position of the last row tapped or long-pressed, or -1 until then. Each handler sets
     * it before calling into the fragment, so it is already updated when the dialog's delete
     * action calls deletePhoto, which takes no argument.
     */
    public int current = -1;

    public PhotoAdapter(ArrayList<Struct_FileTemp> _fileTemps, TakePhotoFragment _takePhotoFragment) {
        fileTemps = _fileTemps;
        takePhotoFragment = _takePhotoFragment;
    }


    @NonNull
    @Override
    public PhotoAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemPhotoBinding itemPhotoBinding = ItemPhotoBinding.inflate(takePhotoFragment.getLayoutInflater(), null, false);
        return new PhotoAdapter.ViewHolder(itemPhotoBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoAdapter.ViewHolder holder, int position) {
        // The record is read once here and captured by the listeners below, so a later click acts
        // on the record bound at this time.
        Struct_FileTemp fileTemp = fileTemps.get(holder.getAdapterPosition());

        // When syncFlag is 1, cFileName goes to Glide unchanged as the source. Any other value
        // treats it as a file name inside takePhotoFragment.path.
        if(fileTemp.syncFlag == 1) {

            Glide.with(takePhotoFragment.requireActivity())
                    .load(fileTemp.cFileName)
                    .placeholder(ResourcesCompat.getDrawable(takePhotoFragment.getResources(), R.drawable.no_pic_available, null))
                    .into(holder.binding.itemImage);
       } else{

            File imgFile = new File(takePhotoFragment.path, fileTemp.cFileName);
           // If the local file is absent, no image is loaded for this row; the earlier one is cleared.
           if (imgFile.exists()) {
               Glide.with(takePhotoFragment.requireActivity())
                       .load(Uri.fromFile(imgFile))
                       .placeholder(ResourcesCompat.getDrawable(takePhotoFragment.getResources(), R.drawable.no_pic_available, null))
                       .into(holder.binding.itemImage);
           } else {
               // Holders are recycled, so a load still pending from an earlier bind could finish
               // later and replace the placeholder set on the next line.
               Glide.with(takePhotoFragment.requireActivity()).clear(holder.binding.itemImage);
               holder.binding.itemImage.setImageResource(R.drawable.no_pic_available);
           }
       }

            if(takePhotoFragment.hasPermissionEdition){
                holder.binding.selectedIndicator.setVisibility(View.VISIBLE);
            }else{
                holder.binding.selectedIndicator.setVisibility(View.GONE);
            }

            holder.binding.selectedIndicator.setImageResource( fileTemp.selected ? R.drawable.icon_success_check : R.drawable.indicator_status_new);

           holder.binding.selectedIndicator.setOnClickListener(v -> {
               current = holder.getAdapterPosition();
               actionPhoto(fileTemp);
           });

           // Without edit permission the long press returns false and leaves the event unconsumed,
           // so no dialog opens and current keeps its old value.
           holder.binding.itemImage.setOnLongClickListener(v -> {
               if(takePhotoFragment.hasPermissionEdition) {
                   current = holder.getAdapterPosition();
                   actionPhoto(fileTemp);
                   return true;
               }else{
                   return false;
               }
           });

            holder.binding.itemImage.setOnClickListener(v -> {
                current = holder.getAdapterPosition();
                renderFullImage(fileTemp);
            });

    }

    public void actionPhoto(Struct_FileTemp photo ){
        renderFullImage(photo);
        renderDialogOptionsPhoto(photo);
    }


    public void renderFullImage(Struct_FileTemp photo ){
        takePhotoFragment.renderFullImage(photo);
    }


    /**
     * Only clears the selected flags and notifies nothing, so indicator icons keep their old state
     * until the rows are rebound.
     */
    public void setUnselectAllFiles(){
        for (Struct_FileTemp item : fileTemps) {
            item.selected = false;
        }
    }


    public void renderDialogOptionsPhoto(Struct_FileTemp photo) {
        Dialog dialog = new Dialog(takePhotoFragment.requireContext(), R.style.CustomDialog);
        ModalOptionPhotoBinding modalBinding = ModalOptionPhotoBinding.inflate(takePhotoFragment.getLayoutInflater(), null, false);
        // ColorDrawable(0) is a fully transparent color, so only the inflated modal layout shows,
        // not the window's default background.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));

        // In mode 1 the make-default button is shown. It is disabled and dimmed to half opacity
        // when the photo is already selected, so the current choice cannot be picked again. Mode 2
        // hides the button, and any other mode leaves it as the layout defines it.
        switch(takePhotoFragment.mode){
            case 1:{
                modalBinding.makeDefault.setVisibility(View.VISIBLE);
                modalBinding.makeDefault.setEnabled(!photo.selected);
                modalBinding.makeDefault.setAlpha(photo.selected ? 0.5f : 1f);
                modalBinding.makeDefault.setOnClickListener(v -> {
                    AppMgr.disableView(modalBinding.makeDefault);

                    takePhotoFragment.makeDefaultPhoto(photo);
                    dialog.dismiss();
                });
                break;
            }
            case 2:{
                modalBinding.makeDefault.setVisibility(View.GONE);
                break;
            }
        }

        modalBinding.closeView.setOnClickListener(v -> {
            AppMgr.disableView(modalBinding.closeView);
            dialog.dismiss();
        });

        modalBinding.deleteOption.setOnClickListener(v -> {
            AppMgr.disableView(modalBinding.deleteOption);

            takePhotoFragment.deletePhoto();
            dialog.dismiss();
        });


        // Touches outside do not close the dialog; it closes through closeView or after the
        // make-default or delete action.
        dialog.setCanceledOnTouchOutside(false);
        // Records with syncFlag 1 get no delete option, while local records do. If a local file
        // does not exist, the modal image is left as inflated.
        if(photo.syncFlag == 1) {
            modalBinding.deleteOption.setVisibility(View.GONE);
            Glide.with(takePhotoFragment.requireActivity())
                    .load(photo.cFileName)
                    .placeholder(ResourcesCompat.getDrawable(takePhotoFragment.getResources(), R.drawable.no_pic_available, null))
                    .into(modalBinding.image);
        } else{
            modalBinding.deleteOption.setVisibility(View.VISIBLE);
            File imgFile = new File(takePhotoFragment.path, photo.cFileName);
            if (imgFile.exists()) {
                // override(600) asks Glide for a 600 by 600 pixel target size, which keeps the
                // preview small in memory. This request is tied to the fragment's lifecycle rather
                // than the activity's.
                Glide.with(takePhotoFragment)
                        .load(Uri.fromFile(imgFile))
                        .override(600)
                        .placeholder(ResourcesCompat.getDrawable(takePhotoFragment.getResources(), R.drawable.no_pic_available, null))
                        .into(modalBinding.image);
            }
        }

        dialog.setContentView(modalBinding.getRoot());
        SlideAnimationUtils.slideFadeIn(takePhotoFragment.requireContext(), modalBinding.modalOptionPhotoView);
        dialog.show();

    }

    @Override
    public int getItemCount() {
        return fileTemps.size();
    }
}
