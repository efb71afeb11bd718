/*
 * Backs an expandable list of categories with two lists: groups, one row per group, and children,
 * which every group shares. Group and child rows are inflated, or rebound from convertView,
 * through view binding. Each row is coloured by comparing it to categorySelected by reference.
 * Child rows that do not belong to the group are collapsed with GONE rather than left out.
 * categorySelected is public and read each time a row view is built, so a changed selection only
 * recolours rows when they are drawn again.
 */
package com.nortevik.wms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import androidx.core.content.res.ResourcesCompat;

import com.nortevik.wms.R;
import com.nortevik.wms.databinding.ItemCategoryRowBinding;
import com.nortevik.wms.databinding.ItemSubcategoryRowBinding;
import com.nortevik.wms.model.Struct_Category;

import java.util.ArrayList;

/**
 * Two-level category list. children is one flat list for all groups: every group lists all of it,
 * and only the rows whose parent name is the group's name are shown. A child position is
 * therefore an index into children, which is how the callers' child click listeners read it.
 * A category with children (categoryCount above 0) shows the expand arrow, and categorySelected is
 * shown in blue.
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {
    private final Context context;
    private final ArrayList<Struct_Category> groups;
    private final ArrayList<Struct_Category> children;
    /**
     * Starts as a fresh object that no listed row is identical to, so no row is blue until a
     * caller assigns one of the categories held in groups or children; an equal copy does not
     * highlight because the check uses ==.
     */
    public Struct_Category categorySelected = new Struct_Category();
    private final int colorBlue, colorPrimaryText;

    public ExpandableListAdapter(Context context, ArrayList<Struct_Category> groups, ArrayList<Struct_Category> children) {
        this.context = context;
        this.groups = groups;
        this.children = children;
        // Both colours are resolved once here with no theme, so the row views reuse the ints
        // instead of looking them up on each bind.
        colorBlue = ResourcesCompat.getColor(context.getResources(), R.color.mainBlueNortevik, null);
        colorPrimaryText = ResourcesCompat.getColor(context.getResources(), R.color.primaryText, null);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group reports the whole children list; for example, 3 groups and 10 children give
        // 10 child rows under each group, and only the matching ones take up space.
        return children.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is the index into children, the same for a child under any group.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled convertView is rebound rather than inflated again, so every field set below
        // must be set on every call to clear the old row's state.
        ItemCategoryRowBinding binding = convertView == null
                ? ItemCategoryRowBinding.inflate(LayoutInflater.from(context), parent, false)
                : ItemCategoryRowBinding.bind(convertView);
        Struct_Category group = groups.get(groupPosition);

        binding.categoryName.setText(group.getNameCategory());
        binding.categoryName.setTextColor(group == categorySelected ? colorBlue : colorPrimaryText);
        // INVISIBLE keeps the arrow's space, so names stay aligned whether or not the category has
        // children.
        binding.imageExpandable.setVisibility(group.categoryCount > 0 ? View.VISIBLE : View.INVISIBLE);

        return binding.getRoot();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ItemSubcategoryRowBinding binding = convertView == null
                ? ItemSubcategoryRowBinding.inflate(LayoutInflater.from(context), parent, false)
                : ItemSubcategoryRowBinding.bind(convertView);
        Struct_Category group = groups.get(groupPosition);
        Struct_Category child = children.get(childPosition);

        // Matching is by name, so two groups with the same name show the same children.
        boolean isChildOfGroup = group.getNameCategory().equals(child.getParentName());
        // Only the inner wrapper is hidden; the returned root still occupies a list slot,
        // collapsed to no visible content.
        binding.showRelativeExpandableChild.setVisibility(isChildOfGroup ? View.VISIBLE : View.GONE);

        binding.expandedListItem.setText(child.getNameCategory());
        binding.expandedListItem.setTextColor(child == categorySelected ? colorBlue : colorPrimaryText);
        binding.imageExpandableChild.setVisibility(child.categoryCount > 0 ? View.VISIBLE : View.INVISIBLE);

        return binding.getRoot();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
