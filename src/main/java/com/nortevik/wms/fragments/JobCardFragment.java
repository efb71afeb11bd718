package com.nortevik.wms.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nortevik.wms.R;
import com.nortevik.wms.databinding.FragmentJobCardBinding;

/**
 * Job cards of production, opened over ProductionActivity (tag "FragmentJobCard"). The list of
 * job cards has no server source in the app yet, so it opens empty.
 */
public class JobCardFragment extends Fragment {

    FragmentJobCardBinding binding;

    public JobCardFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentJobCardBinding.inflate(inflater, container, false);
        // Touches must not reach the production menu underneath.
        binding.getRoot().setClickable(true);

        binding.recyclerJobCards.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.textEmpty.setVisibility(View.VISIBLE);
        binding.imgBackJobCard.setOnClickListener(v -> actionBack());

        return binding.getRoot();
    }

    private void actionBack() {
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down)
                .remove(this)
                .commit();
    }
}
