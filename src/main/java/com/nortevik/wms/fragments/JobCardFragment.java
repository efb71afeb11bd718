/*
 * Lists production job cards for the contact id held in config and lets each card be started, held
 * or completed through one server post call. getJobCards replaces the shared jobCards array, and
 * JobCardAdapter reads that array for both the row count and each row. Every successful update
 * calls getJobCards again, so the list always shows the server's state rather than a local edit.
 * showTimeLogs opens a dialog with one card's header and time log, and its save button completes
 * the card with the typed quantity. Each request is built by body as a token, a source name and a
 * list of parameter name/value pairs.
 */
package com.nortevik.wms.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.FragmentJobCardBinding;
import com.nortevik.wms.databinding.ItemTimeLogBinding;
import com.nortevik.wms.databinding.JcItemLayoutBinding;
import com.nortevik.wms.databinding.JobCardLayoutBinding;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Job cards of production, opened over ProductionActivity (tag "FragmentJobCard"): the operator's
 * job cards with start, hold and complete, and a card's time log with the quantity produced.
 */
public class JobCardFragment extends Fragment {

    /**
     * Set in onCreateView; the response callbacks write to the views through it.
     */
    FragmentJobCardBinding binding;
    /**
     * Starts empty, so the adapter reports zero rows until the first response arrives; each load
     * replaces the array rather than changing it in place.
     */
    JSONArray jobCards = new JSONArray();

    public JobCardFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentJobCardBinding.inflate(inflater, container, false);
        // Touches must not reach the production menu underneath.
        binding.getRoot().setClickable(true);

        binding.recyclerJobCards.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerJobCards.setAdapter(new JobCardAdapter());
        binding.imgBackJobCard.setOnClickListener(v -> actionBack());
        // Called after the adapter is attached, so the notifyDataSetChanged in the callback has an
        // adapter to reach.
        getJobCards();
        return binding.getRoot();
    }

    /**
     * Parameters are read in name, value pairs: body("s", "A", 1, "B", "x") gives an element of
     * [{parameterName:A, parameterValue:1}, {parameterName:B, parameterValue:x}]. Callers must
     * pass an even count, because the loop reads parameters[i + 1] for every name.
     */
    private JSONObject body(String source, Object... parameters) throws JSONException {
        JSONArray element = new JSONArray();
        for (int i = 0; i < parameters.length; i += 2) {
            element.put(new JSONObject().put("parameterName", parameters[i]).put("parameterValue", parameters[i + 1]));
        }
        // The token is read from AppMgr each time a request is built, not stored here.
        return new JSONObject().put("token", AppMgr.token).put("source", source).put("element", element);
    }

    private void getJobCards() {
        try {
            AppMgr.performCommonPostWithCallbackRequest((response, resultCode, message, module) -> {
                if (resultCode == 200) {
                    try {
                        // A response that is not a JSON array yields an empty list, which shows
                        // the empty text instead of failing.
                        jobCards = new JSONArray(response);
                    } catch (JSONException e) {
                        jobCards = new JSONArray();
                    }
                    binding.textEmpty.setVisibility(jobCards.length() == 0 ? View.VISIBLE : View.GONE);
                    binding.recyclerJobCards.getAdapter().notifyDataSetChanged();
                } else if (isAdded()) {
                    AppMgr.showMessageError(resultCode, message, requireContext());
                }
            }, body("app_wms_get_job_cards", "cContactId", AppMgr.getConfigValue("cContactId", "0")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * action is "start", "hold" or "complete"; completing records the quantity produced.
     */
    private void updateJobCard(int jobCardId, String action, String qtyProduced) {
        try {
            AppMgr.performCommonPostWithCallbackRequest((response, resultCode, message, module) -> {
                if (resultCode == 200) {
                    // Any successful start, hold or complete refetches the whole list, so status
                    // and quantities come back from the server.
                    getJobCards();
                } else if (isAdded()) {
                    AppMgr.showMessageError(resultCode, message, requireContext());
                }
            }, body("app_wms_put_job_card", "JobCardId", jobCardId, "Action", action, "QtyProduced", qtyProduced,
                    "cContactId", AppMgr.getConfigValue("cContactId", "0")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The card's header, its time log and the quantity produced, saved as its completion.
     */
    private void showTimeLogs(JSONObject jobCard) {
        final Dialog dialog = new Dialog(requireContext(), R.style.CustomDialog);
        // Inflated without a parent; dialog.setContentView supplies the container.
        JobCardLayoutBinding detail = JobCardLayoutBinding.inflate(getLayoutInflater());
        detail.jobCardName.setText(jobCard.optString("JobCard"));
        detail.timeDetailJobCardName.setText(jobCard.optString("JobCard"));
        detail.bomNoValue.setText(jobCard.optString("WorkOrder"));
        detail.prodItemVal.setText(jobCard.optString("ItemCode"));
        detail.itemNameVal.setText(jobCard.optString("ItemName"));
        detail.qtyValue.setText(jobCard.optString("QtyToManufacture"));
        detail.employeeVal.setText(jobCard.optString("Employee"));
        detail.statusVal.setText(jobCard.optString("Status"));
        JSONArray logs = jobCard.optJSONArray("TimeLogs");
        detail.recyclerTimeLogs.setLayoutManager(new LinearLayoutManager(requireContext()));
        // A card without a TimeLogs array gets an empty adapter, so the dialog shows no rows
        // instead of failing.
        detail.recyclerTimeLogs.setAdapter(new TimeLogAdapter(logs == null ? new JSONArray() : logs));
        detail.iconClose.setOnClickListener(v -> dialog.dismiss());
        detail.ButtonSave.setOnClickListener(v -> {
            // optInt yields 0 when JobCardId is missing or not numeric. The dialog closes at once,
            // and the refreshed list arrives later through updateJobCard's callback.
            updateJobCard(jobCard.optInt("JobCardId"), "complete", detail.qtyProduced.getText().toString());
            dialog.dismiss();
        });
        dialog.setContentView(detail.getRoot());
        dialog.show();
    }

    private void actionBack() {
        // Removes only this fragment, with the slide-down exit animation, so the screen underneath
        // is shown again.
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down)
                .remove(this)
                .commit();
    }

    /**
     * An inner class, so each bind reads the fragment's current jobCards; replacing that array and
     * calling notifyDataSetChanged is enough to refresh it.
     */
    class JobCardAdapter extends RecyclerView.Adapter<JobCardAdapter.Holder> {
        class Holder extends RecyclerView.ViewHolder {
            final JcItemLayoutBinding row;

            Holder(JcItemLayoutBinding row) {
                super(row.getRoot());
                this.row = row;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(JcItemLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            JSONObject jobCard = jobCards.optJSONObject(position);
            // The id and the card are captured by the listeners below; a recycled holder gets
            // fresh listeners on every bind, so each tap acts on the card now shown.
            int id = jobCard.optInt("JobCardId");
            holder.row.code.setText(jobCard.optString("JobCard"));
            holder.row.workOrder.setText(jobCard.optString("WorkOrder"));
            holder.row.workStation.setText(jobCard.optString("WorkStation"));
            holder.row.operation.setText(jobCard.optString("Operation"));
            holder.row.QtyToManufacture.setText(jobCard.optString("QtyToManufacture"));
            holder.row.QtyComplete.setText(jobCard.optString("QtyCompleted"));
            holder.row.status.setText(jobCard.optString("Status"));
            holder.row.optionStart.setOnClickListener(v -> updateJobCard(id, "start", ""));
            holder.row.optionHold.setOnClickListener(v -> updateJobCard(id, "hold", ""));
            // End and the time-log icon both open the dialog; a card is completed only from the
            // dialog's save button.
            holder.row.optionEnd.setOnClickListener(v -> showTimeLogs(jobCard));
            holder.row.imgShowTimeLogs.setOnClickListener(v -> showTimeLogs(jobCard));
        }

        @Override
        public int getItemCount() {
            return jobCards.length();
        }
    }

    /**
     * Static, and keeps its own log array fixed at creation, so it does not change when jobCards
     * reloads.
     */
    static class TimeLogAdapter extends RecyclerView.Adapter<TimeLogAdapter.Holder> {
        final JSONArray logs;

        TimeLogAdapter(JSONArray logs) {
            this.logs = logs;
        }

        static class Holder extends RecyclerView.ViewHolder {
            final ItemTimeLogBinding row;

            Holder(ItemTimeLogBinding row) {
                super(row.getRoot());
                this.row = row;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemTimeLogBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            JSONObject log = logs.optJSONObject(position);
            // Numbering is one-based: the first log row reads "1".
            holder.row.idx.setText(String.valueOf(position + 1));
            holder.row.fTime.setText(log.optString("FromTime"));
            holder.row.tTime.setText(log.optString("ToTime"));
            holder.row.timeInMinsValue.setText(log.optString("Minutes"));
            holder.row.completedValue.setText(log.optString("CompletedQty"));
        }

        @Override
        public int getItemCount() {
            return logs.length();
        }
    }
}
