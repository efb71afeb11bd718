/*
 * Lets the user pick a label type, a print range and a printer for the first order in `orders`,
 * preview each label as a rendered image, and send the labels as ZPL to a Zebra printer. onCreate
 * reads printer and display settings from the config database and builds the pool of candidate
 * printers. onCreateView wires the spinners, text watchers and buttons. The watchers and resetForm
 * rewrite the shared state: typeLabelSelected, optionPrintSelected, countLabels, countCopies and
 * labelsToPrint. validatePageCustom rebuilds labelsToPrint from scratch before preview or print
 * reads it. Printing first posts the box total through notifyPrint, then hands the ZPL byte arrays
 * to ZebraPrint.
 */
package com.nortevik.wms.fragments;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.adapter.pickTicket.OrderDetailPickTicketAdapter;
import com.nortevik.wms.databinding.FragmentPickTicketPrintBinding;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.model.pickTicket.Struct_Order;
import com.nortevik.wms.service.print.main.BuildLabelZPL;
import com.nortevik.wms.service.print.models.Struct_Company;
import com.nortevik.wms.service.print.models.Struct_Device;
import com.nortevik.wms.service.print.zebra.ZebraPrint;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * By default ANS produces one label and prints it once per carton as copies, while SOBLBL produces
 * one numbered label per carton with a single copy and allows a custom range.
 */
public class PickTicketPrintFragment extends Fragment {

    FragmentPickTicketPrintBinding binding;
    final String LABEL_ANS = "ANS";
    /**
     * Label heights fill the first slot of URL_ENCODE_ZPL when previewing: ANS previews use 2.5
     * and SOBLBL previews use 5.8.
     */
    final float LABEL_ANS_HEIGHT = 2.5f;
    final String LABEL_SOBLBL = "SOBLBL";
    final float LABEL_SOBLBL_HEIGHT = 5.8f;
    /**
     * Format for the preview image request: argument 1 is the label height and argument 2 is the
     * URL-encoded ZPL.
     */
    final String URL_ENCODE_ZPL = "http://api.labelary.com/v1/printers/8dpmm/labels/4x%1$f/0/ --data-urlencode '%2$s' > label.png";
    /**
     * Values of the print-range spinner. ALL must stay at index 0 of optionsPrint because
     * resetForm selects position 0 while forcing ALL.
     */
    final String ALL = "ALL";
    final String CUSTOM = "CUSTOM";
    Typeface face;
    Drawable drawableIconError;
    /**
     * Spinner paddings come from AppMgr.getPixels: paddingSpn for the closed spinner and
     * paddingSpnOpen for drop-down rows.
     */
    int paddingSpn;
    int paddingSpnOpen;
    ZebraPrint zebraPrint;
    String printTypeSelected = "";
    String printModelSelected = "";
    String printMACAddressSelected = "";
    String printIPAddressSelected = "";
    int printPortNumberSelected = 6101;
    String PrintLabel1;
    String PrintLabel2;
    /**
     * Every printer parsed from configuration, each tagged with the label type it serves or with
     * ALL. printers holds only the subset shown in the printer spinner for the current type, and
     * its positions match the spinner's positions.
     */
    ArrayList<Struct_Device> printersBK = new ArrayList<>();
    ArrayList<Struct_Device> printers = new ArrayList<>();
    /**
     * Stays null until the printer spinner reports a selection. actionPrint does nothing while it
     * is null.
     */
    Struct_Device printerSelect = null;
    public OrderDetailPickTicketAdapter orderDetailPickTicketAdapter;
    Struct_Order orderSelected;
    /**
     * Ascending, duplicate-free, 1-based label numbers chosen for preview and print. Every
     * validatePageCustom call empties it and refills it.
     */
    ArrayList<Integer> labelsToPrint = new ArrayList<>();
    public ArrayList<Struct_Order> orders = new ArrayList<>();
    /**
     * Current label type. It decides whether the carton count becomes copies (ANS) or distinct
     * labels (SOBLBL).
     */
    String typeLabelSelected = LABEL_ANS;
    String optionPrintSelected = ALL;
    /**
     * Sent as the cContactId parameter by notifyPrint. It stays null when no such config row
     * exists.
     */
    String cContactId;
    /**
     * Zero-based position in labelsToPrint of the label being previewed, not a label number. In
     * ALL mode, index 2 previews label 3.
     */
    int indexLabelSelected = 0;
    /**
     * Number of distinct carton labels. renderInvoiceInfo forces it to 1 for ANS, and for SOBLBL
     * it follows the box count.
     */
    int countLabels = 1;
    /**
     * Copies per label, passed to every BuildLabelZPL call. An empty copies field resets it to 1.
     */
    int countCopies = 1;
    Struct_Company companyInfo = new Struct_Company();
    /**
     * Spinner positions map straight onto these lists, so actionChangeTypeLabel and the option
     * listener index them by position.
     */
    public final List<String> typesLabel
            = new ArrayList<>(Arrays.asList(LABEL_ANS, LABEL_SOBLBL));
    public final List<String> optionsPrint
            = new ArrayList<>(Arrays.asList(ALL, CUSTOM));
    public boolean showOrderInvRefNumber = false;

    public PickTicketPrintFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        zebraPrint = new ZebraPrint(requireActivity());
        // Resources.getFont exists only from API 26, so older devices load the same font through
        // ResourcesCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            face = getResources().getFont(R.font.montserrat_semibold);
        } else {
            face = ResourcesCompat.getFont(requireContext(), R.font.montserrat_semibold);
        }
        paddingSpn = AppMgr.CommAppMgr().getPixels(6, requireActivity());
        paddingSpnOpen = AppMgr.CommAppMgr().getPixels(8, requireActivity());
        drawableIconError = ResourcesCompat.getDrawable(getResources(), R.drawable.icon_error_mini, null);
        // TextView.setError only draws a custom icon whose bounds are already set, so the bounds
        // are fixed once here to the drawable's own size.
        if (drawableIconError != null)
            drawableIconError.setBounds(0, 0, drawableIconError.getIntrinsicWidth(), drawableIconError.getIntrinsicHeight());

        // This setting comes from the parameter field, while the settings below use getValue.
        Struct_Config config = AppMgr.MainDBHelper.getSpecificConfig("cContactId");
        if (config != null && config.parameter != null) {
            cContactId = config.parameter;
        }

        config = AppMgr.MainDBHelper.getSpecificConfig("TypeConnectionDevicePrint");
        if (config != null) {
            printTypeSelected = config.getValue();
        }
        config = AppMgr.MainDBHelper.getSpecificConfig("ModelDevicePrint");

        if (config != null) {
            printModelSelected = config.getValue();
        }
        config = AppMgr.MainDBHelper.getSpecificConfig("MACAddressDevicePrint");
        if (config != null) {
            printMACAddressSelected = config.getValue();
        }
        config = AppMgr.MainDBHelper.getSpecificConfig("IPAddressDevicePrint");
        if (config != null) {
            printIPAddressSelected = config.getValue();
        }
        config = AppMgr.MainDBHelper.getSpecificConfig("portDevicePrint");
        if (config != null) {
            printPortNumberSelected = Integer.parseInt(config.getValue());
        }

        config = AppMgr.MainDBHelper.getSpecificConfig("WMSShowOrderInvRefNumber");
        if (config != null && config.getValue() != null) {
            // Only the exact lowercase string "true" enables it; "True" or "1" leave it false.
            showOrderInvRefNumber = config.getValue().equals("true");
        }

        config = AppMgr.MainDBHelper.getSpecificConfig("PrintLabel1");
        if (config != null && config.getValue() != null) {
            PrintLabel1 = config.getValue();
        }

        config = AppMgr.MainDBHelper.getSpecificConfig("PrintLabel2");
        if (config != null && config.getValue() != null) {
            PrintLabel2 = config.getValue();
        }

        // PrintLabel1 lists ANS printers and PrintLabel2 lists SOBLBL printers. Each is a
        // space-separated list of "host|port" entries.
        try {
            if (!PrintLabel1.isEmpty()) {
                String[] printer1 = PrintLabel1.split(" ");
                for (String s : printer1) {
                    String[] printer = s.split("\\|");
                    // An entry that does not split into exactly two pieces, such as one with no
                    // port or an extra "|", is skipped without error.
                    if (printer.length == 2) {
                        Struct_Device struct = new Struct_Device();
                        struct.ipWifiAddress = printer[0];
                        // A non-numeric port throws here. The catch below then ends all parsing,
                        // so later entries and the default printer are not added.
                        struct.portNumber = Integer.parseInt(printer[1]);
                        struct.typeLabel = LABEL_ANS;
                        struct.typeConnection = Struct_Device.TYPE_CONNECTION_WIFI;
                        // The spinner shows this model text, the word for printer followed by the
                        // host in brackets.
                        struct.model = String.format("%s (%s)", getString(R.string.printer), struct.ipWifiAddress);
                        printersBK.add(struct);
                    }
                }
            }

            if (!PrintLabel2.isEmpty()) {
                String[] printer2 = PrintLabel2.split(" ");
                for (String s : printer2) {
                    String[] printer = s.split("\\|");
                    if (printer.length == 2) {
                        Struct_Device struct = new Struct_Device();
                        struct.ipWifiAddress = printer[0];
                        struct.portNumber = Integer.parseInt(printer[1]);
                        struct.typeLabel = LABEL_SOBLBL;
                        struct.typeConnection = Struct_Device.TYPE_CONNECTION_WIFI;
                        struct.model = String.format("%s (%s)", getString(R.string.printer), struct.ipWifiAddress);
                        printersBK.add(struct);
                    }
                }
            }

            // The device from AppMgr is added last and only if validatePrinter accepts it. Tagging
            // it ALL makes it appear under both label types.
            Struct_Device defaultPrinter = AppMgr.getDataPrinter();
            if (validatePrinter(defaultPrinter)) {
                defaultPrinter.typeLabel = ALL;
                printersBK.add(defaultPrinter);
            }
        } catch (Exception e) {
            System.out.println("Error load printer config. " + e.getMessage());
        }
        // Company header data is passed to every label the builder produces.
        companyInfo = AppMgr.getCompanyHeader(requireContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPickTicketPrintBinding.inflate(inflater, container, false);
        // The spinners get their adapters before resetForm, because resetForm selects in
        // spnOptionsPrint and fills spnPrinter. resetForm runs before the watchers are attached,
        // so its setText calls here do not fire them.
        renderTypesLabel();
        renderOptionsPrint();
        resetForm();

        binding.edtPageCustom.addTextChangedListener(actionPageCustom());
        binding.edtNumberCopies.addTextChangedListener(actionNumberCopies());
        binding.edtQtyCarton.addTextChangedListener(actionNumberCarton());

        binding.imgBackInfo.setOnClickListener(view -> actionBack());
        binding.btnPrint.setOnClickListener(view -> actionPrint());
        // Tapping the close control or the dimmed overlay hides the preview.
        binding.closePreview.setOnClickListener(view -> binding.layoutPreviewLabel.setVisibility(View.GONE));
        binding.layoutPreviewLabel.setOnClickListener(view -> binding.layoutPreviewLabel.setVisibility(View.GONE));

        // Opens the preview at the first label of the current selection. Next and previous change
        // indexLabelSelected before previewing. showControlsNavigation hides each button at its
        // end of the list, which keeps the index inside labelsToPrint.
        binding.btnCancel.setOnClickListener(view -> {
            indexLabelSelected = 0;
            showPreviewByNumberLabel(indexLabelSelected);
        });
        //action tag = next
        binding.nextLabel.setOnClickListener(view -> showPreviewByNumberLabel(++indexLabelSelected));
        //action tag = previous
        binding.prevLabel.setOnClickListener(view -> showPreviewByNumberLabel(--indexLabelSelected));
        return binding.getRoot();
    }

    /**
     * Rebuilds the printer spinner with the printers tagged for typeLabel or ALL, in the order
     * they were added to printersBK.
     */
    private void renderOptionsPrinter(String typeLabel) {
        // Clearing the selection means a printer chosen under the other label type cannot be used
        // until the spinner reports a new selection.
        printerSelect = null;
        printers = new ArrayList<>();
        for (Struct_Device printer : printersBK) {
            if (printer.typeLabel.equals(typeLabel) || printer.typeLabel.equals(ALL)) {
                printers.add(printer);
            }
        }

        ArrayAdapter<Struct_Device> arrayAdapterPrinters = new ArrayAdapter<Struct_Device>(requireContext(), android.R.layout.simple_spinner_item, printers) {
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);

                TextView tv = (TextView) view;
                tv.setTextSize(13f);
                // The row text is set from model explicitly rather than from the ArrayAdapter's
                // default toString rendering.
                tv.setText(printers.get(position).model);
                tv.setTextColor(getResources().getColor(R.color.mainLightGreyNortevik));

                view.setPadding(paddingSpn, paddingSpn, paddingSpn, paddingSpn);
                return view;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);

                TextView tv = (TextView) view;
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(13f);
                tv.setText(printers.get(position).model);
                tv.setTextColor(getResources().getColor(R.color.mainLightGreyNortevik));

                view.setPadding(paddingSpnOpen, paddingSpnOpen, paddingSpnOpen, paddingSpnOpen);
                return view;
            }
        };
        binding.spnPrinter.setAdapter(arrayAdapterPrinters);

        binding.spnPrinter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // printers and the adapter share the same list, so the position maps directly to
                // the device.
                printerSelect = printers.get(position);
            }

            public void onNothingSelected(AdapterView<?> arg0) {
                Log.d("PRINT NORTEVIK", "No Selected Printer");
            }
        });
    }

    /**
     * Keeps countCopies in step with the copies field. Clearing the field falls back to 1 copy.
     */
    private TextWatcher actionNumberCopies() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().isEmpty()) {
                    countCopies = Integer.parseInt(s.toString());
                } else {
                    countCopies = 1;
                }
            }
        };
    }

    /**
     * Reacts to the carton count: it writes the count to the order, routes it to copies or labels
     * by label type, then revalidates the range.
     */
    private TextWatcher actionNumberCarton() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String numberText = binding.edtQtyCarton.getText().toString();
                if (!numberText.isEmpty() && orderSelected != null) {
                    // The order's boxNo is what notifyPrint later reports as TotalBoxes.
                    orderSelected.boxNo = Integer.parseInt(numberText);

                    // For ANS the box count becomes the copy count of the single label. Writing it
                    // to the copies field also fires actionNumberCopies, which sets countCopies to
                    // the same value. For SOBLBL it becomes the number of distinct labels and
                    // copies are untouched.
                    if (typeLabelSelected.equals(LABEL_ANS)) {
                        countCopies = orderSelected.boxNo;
                        binding.edtNumberCopies.setText(String.valueOf(countCopies));
                    } else {
                        countLabels = orderSelected.boxNo;
                    }
                }
                // Runs even when the field is empty or there is no order, so a cleared field
                // immediately shows the required-boxes error.
                validatePageCustom();
            }
        };
    }

    /**
     * Selects the first order and sets the counts and carton field from its boxNo for the current
     * label type. It then revalidates and redraws the order list.
     */
    private void renderInvoiceInfo() {
        if (orders != null) {
            if (orders.size() > 0) {
                // Only the first order is ever printed. Other entries are shown in the list only.
                orderSelected = orders.get(0);
                orderSelected.isSelectedToPrint = true;

                if (typeLabelSelected.equals(LABEL_ANS)) {
                    countCopies = orderSelected.boxNo;
                    countLabels = 1;

                    binding.edtQtyCarton.setText(String.valueOf(orderSelected.boxNo));
                } else {
                    countCopies = 1;

                    // A SOBLBL order with boxNo 0 keeps the previous countLabels. On the first
                    // load that is 1, so the carton field shows "1".
                    if (orderSelected.boxNo > 0) {
                        countLabels = orderSelected.boxNo;
                    }
                    binding.edtQtyCarton.setText(String.valueOf(countLabels));
                }
                binding.tvTransactionId.setText(String.format(Locale.getDefault(), getString(R.string.salesOrder), orderSelected.invoiceNo));
            }
            // Validation and the order list run even when orders is empty. In that case
            // orderSelected keeps any earlier value.
            validatePageCustom();
            renderOrders();
        }
    }

    private void renderOrders() {
        // A new adapter is built on each call. instancePrint gives it a reference back to this
        // fragment.
        orderDetailPickTicketAdapter = new OrderDetailPickTicketAdapter(orders, requireContext(), null);
        orderDetailPickTicketAdapter.instancePrint = this;
        binding.recyclerOrders.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Removing the item animator stops change animations on rebind.
        binding.recyclerOrders.setItemAnimator(null);
        binding.recyclerOrders.setAdapter(orderDetailPickTicketAdapter);
    }

    private void renderOptionsPrint() {
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(requireContext(), android.R.layout.simple_spinner_item, optionsPrint) {
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);

                TextView tv = (TextView) view;
                tv.setTextSize(13f);
                tv.setText(optionsPrint.get(position));
                tv.setTextColor(getResources().getColor(R.color.mainLightGreyNortevik));

                view.setPadding(paddingSpn, paddingSpn, paddingSpn, paddingSpn);
                return view;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);

                TextView tv = (TextView) view;
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(13f);
                tv.setText(optionsPrint.get(position));
                tv.setTextColor(getResources().getColor(R.color.mainLightGreyNortevik));

                view.setPadding(paddingSpnOpen, paddingSpnOpen, paddingSpnOpen, paddingSpnOpen);
                return view;
            }
        };
        binding.spnOptionsPrint.setAdapter(arrayAdapter);

        binding.spnOptionsPrint.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String optionPrintSelect = optionsPrint.get(position);
                // Stored before the switch so validatePageCustom, showControlsNavigation and
                // actionPrint see the new mode.
                optionPrintSelected = optionPrintSelect;

                switch (optionPrintSelect) {
                    case ALL:
                        showFormCustomPrint(false);
                        break;
                    case CUSTOM:
                        showFormCustomPrint(true);
                        break;
                }
            }

            public void onNothingSelected(AdapterView<?> arg0) {
                Log.d("PRINT NORTEVIK", "No Selected typeLabel");
            }
        });
    }

    /**
     * Hiding the custom form also clears the range. Once the watcher is attached, that clearing
     * triggers revalidation.
     */
    private void showFormCustomPrint(boolean show) {
        if (!show) {
            binding.edtPageCustom.setText("");
        }
        binding.layoutPageCustom.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Filters the range text as it is typed: it drops a separator that follows another separator
     * and stops a second dash inside one range, then revalidates.
     */
    private TextWatcher actionPageCustom() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                if (length > 1) {
                    String twoLastCharacter = "";
                    String lastCharacter;

                    if (length > 2) {
                        // Third character from the end. It is only read when there are at least
                        // three characters.
                        twoLastCharacter = s.toString().substring(length - 3, length - 2);
                    }

                    String penultCharacter = s.toString().substring(length - 2, length - 1);
                    lastCharacter = s.toString().substring(length - 1);

                    // Examples of what is trimmed: "1,," becomes "1,", "1-," becomes "1-", and
                    // "1-2-" becomes "1-2" because a dash two places back means a range is already
                    // open.
                    if ((penultCharacter.equals(",") || penultCharacter.equals("-")) && (lastCharacter.equals(",") || lastCharacter.equals("-"))
                            || (lastCharacter.equals("-") && twoLastCharacter.equals("-"))
                    ) {
                        // Clearing then appending leaves the cursor at the end. Both edits
                        // re-enter this watcher, so nested calls run before this one reaches
                        // validatePageCustom.
                        binding.edtPageCustom.setText("");
                        binding.edtPageCustom.append(s.toString().substring(0, length - 1));
                    }
                } else if (s.toString().equals(",") || s.toString().equals("-")) {
                    binding.edtPageCustom.setText("");
                }
                validatePageCustom();
            }
        };
    }

    /**
     * Rebuilds labelsToPrint from the mode and range text and shows or hides the range error. It
     * returns whether preview or print may go ahead.
     */
    private boolean validatePageCustom() {
        boolean isValid = false;
        addLabelToPrint(0);
        String errorMessage = "";
        String rangePrint = binding.edtPageCustom.getText().toString();
        String numberText = binding.edtQtyCarton.getText().toString();
        // The carton field, not countLabels, gates validation. An empty or zero count sets an
        // error on that field and returns false without touching tvMessagePageCustom.
        int numberOfBoxes = 0;

        if (!numberText.isEmpty()) {
            numberOfBoxes = Integer.parseInt(numberText);
        }

        if (numberOfBoxes > 0) {
            switch (optionPrintSelected) {
                case ALL:
                    // ALL with countLabels 3 fills labelsToPrint with [1, 2, 3].
                    if (countLabels > 0) {
                        for (int i = 1; i <= countLabels; i++) {
                            addLabelToPrint(i);
                        }
                        isValid = true;
                    }
                    break;
                case CUSTOM:
                    if (rangePrint.isEmpty()) {
                        errorMessage = getString(R.string.errorPrintRange);
                    } else {
                        // String.split drops trailing empty strings, so "1,2," yields ["1", "2"]
                        // and "3-" split on dash yields ["3"], which counts as label 3 alone.
                        String[] splitComa = rangePrint.split(",");
                        System.out.println(Arrays.toString(splitComa));
                        isValid = true;
                        for (String split : splitComa) {
                            String[] splitDash = split.split("-");
                            System.out.println(Arrays.toString(splitDash));
                            if (splitDash.length == 2) {
                                int start = convertStringToInt(splitDash[0]);
                                int to = convertStringToInt(splitDash[1]);
                                // Only the upper end is checked against countLabels. The lower end
                                // only has to be positive and no greater than it.
                                if (to > countLabels || to <= 0) {
                                    errorMessage = String.format(Locale.getDefault(), getString(R.string.errorPrintLimit), countLabels);
                                    isValid = false;
                                    break;
                                }
                                // With countLabels 5: "2-4" adds 2, 3 and 4; "4-2" and "0-3" give
                                // the range error; "2-7" gives the limit error.
                                if (start > to || start <= 0) {
                                    errorMessage = getString(R.string.errorPrintRange);
                                    isValid = false;
                                    break;
                                } else {
                                    for (int i = start; i <= to; i++) {
                                        addLabelToPrint(i);
                                    }
                                }
                            } else {
                                // Unparseable text becomes 0 through convertStringToInt and fails
                                // the lower-bound check with the limit message.
                                int numberPrint = convertStringToInt(splitDash[0]);
                                if (numberPrint > countLabels || numberPrint <= 0) {
                                    errorMessage = String.format(Locale.getDefault(), getString(R.string.errorPrintLimit), countLabels);
                                    isValid = false;
                                    break;
                                } else {
                                    addLabelToPrint(numberPrint);
                                }
                            }
                        }
                    }
                    break;
                default:
                    isValid = true;
                    break;
            }
            // Passing "" when valid both hides the message and clears its old text.
            showMessageErrorPageCustom(!isValid, errorMessage);
        } else {
            binding.edtQtyCarton.setError(getString(R.string.numberOfBoxesIsRequired), drawableIconError);
        }
        // Labels added before an error stay in the list, but every caller reads labelsToPrint only
        // after a true result.
        return isValid;
    }

    /**
     * A number of 0 or less empties the list by replacing it. A positive number is added once and
     * the list re-sorted, so adding 5, 2, 2 gives [2, 5].
     */
    private void addLabelToPrint(int number) {
        if (number > 0) {
            if (!labelsToPrint.contains(number)) {
                labelsToPrint.add(number);
            }
            Collections.sort(labelsToPrint);
        } else {
            labelsToPrint = new ArrayList<>();
        }
    }

    /**
     * Returns 0 for text that does not parse. Every caller treats 0 as out of range.
     */
    private int convertStringToInt(String number) {
        int value = 0;
        try {
            value = Integer.parseInt(number);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    private void showMessageErrorPageCustom(boolean show, String errorMsg) {
        binding.tvMessagePageCustom.setText(errorMsg);
        binding.tvMessagePageCustom.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Fills the label-type spinner. Each selection, including one made by the spinner itself, goes
     * through actionChangeTypeLabel.
     */
    private void renderTypesLabel() {
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(requireContext(), android.R.layout.simple_spinner_item, typesLabel) {
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);

                TextView tv = (TextView) view;
                tv.setTextSize(13f);
                tv.setText(typesLabel.get(position));
                tv.setTextColor(getResources().getColor(R.color.mainLightGreyNortevik));

                view.setPadding(paddingSpn, paddingSpn, paddingSpn, paddingSpn);
                return view;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);

                TextView tv = (TextView) view;
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(13f);
                tv.setText(typesLabel.get(position));
                tv.setTextColor(getResources().getColor(R.color.mainLightGreyNortevik));

                view.setPadding(paddingSpnOpen, paddingSpnOpen, paddingSpnOpen, paddingSpnOpen);
                return view;
            }
        };
        binding.spnTypeLabel.setAdapter(arrayAdapter);

        binding.spnTypeLabel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                actionChangeTypeLabel(position);
            }

            public void onNothingSelected(AdapterView<?> arg0) {
                Log.d("PRINT NORTEVIK", "No Selected typeLabel");
            }
        });
    }

    /**
     * The range options only appear for SOBLBL. For ANS, resetForm forces ALL, so ANS always
     * prints its full set.
     */
    private void actionChangeTypeLabel(int position) {
        String labelSelect = typesLabel.get(position);
        typeLabelSelected = labelSelect;

        switch (labelSelect) {
            case LABEL_ANS:
                binding.layoutOptionsPrint.setVisibility(View.GONE);
                break;
            case LABEL_SOBLBL:
                binding.layoutOptionsPrint.setVisibility(View.VISIBLE);
                break;
        }
        resetForm();
    }

    /**
     * renderInvoiceInfo runs first because it sets countCopies and countLabels, which the copies
     * field and validation read. The mode is then forced back to ALL and the printer list
     * refiltered for the current type.
     */
    private void resetForm() {
        renderInvoiceInfo();
        optionPrintSelected = ALL;
        binding.spnOptionsPrint.setSelection(0);
        showFormCustomPrint(false);
        binding.edtNumberCopies.setText(String.valueOf(countCopies));
        renderOptionsPrinter(typeLabelSelected);
    }

    private void loadPreview(String text, float height) {
        try {
            // URLEncoder writes spaces as "+", so those become "%20". A literal "+" was already
            // encoded as "%2B" and is unaffected. For example, "^XA ^FO" becomes "%5EXA%20%5EFO".
            text = URLEncoder.encode(text, String.valueOf(StandardCharsets.UTF_8)).replace("+", "%20");
            String url = String.format(Locale.getDefault(), URL_ENCODE_ZPL, height, text);
            // Clearing the image first keeps the previous label from showing while the new one
            // loads.
            binding.preview.setImageBitmap(null);
            // Glide.with(this) ties the request to this fragment's lifecycle.
            Glide.with(this)
                    .load(url)
                    .into(binding.preview);
        } catch (UnsupportedEncodingException e) {
            Log.d("PRINT NORTEVIK", "Error load preview " + e.getMessage());
        }
    }

    private void showControlsNavigation(boolean show) {
        // Last valid index into the current selection. CUSTOM "2,4" gives 1, so at index 0 only
        // next shows and the counter reads "1 / 2".
        int labelLimit = (optionPrintSelected.equals(ALL) ? countLabels : labelsToPrint.size()) - 1;

        if (show) {
            binding.nextLabel.setVisibility(indexLabelSelected < labelLimit ? View.VISIBLE : View.GONE);
            binding.prevLabel.setVisibility(indexLabelSelected > 0 ? View.VISIBLE : View.GONE);
        } else {
            binding.nextLabel.setVisibility(View.GONE);
            binding.prevLabel.setVisibility(View.GONE);
        }
        binding.tvPaginate.setText(String.format(Locale.getDefault(), "%d / %d", indexLabelSelected + 1, labelLimit + 1));
    }

    private void showPreviewByNumberLabel(int index) {
        if (orderSelected == null) {
            return;
        }

        // Validation rebuilds labelsToPrint before it is indexed. An invalid form shows no
        // preview.
        if (validatePageCustom()) {
            int numberLabel = labelsToPrint.get(index);
            // The carton number written to the order is the label number. In CUSTOM "2,4", index 1
            // previews carton 4.
            orderSelected.cartonNo = String.valueOf(numberLabel);
            switch (typeLabelSelected) {
                case LABEL_ANS: {
                    // The builder gets true here and false in actionPrint; all other arguments
                    // match.
                    String labelANS = BuildLabelZPL.getLabelANS(true, companyInfo, orderSelected, countCopies);
                    loadPreview(labelANS, LABEL_ANS_HEIGHT);
                }
                break;
                case LABEL_SOBLBL: {
                    String label = BuildLabelZPL.getLabelSOBLBL(true, companyInfo, orderSelected, countCopies);
                    loadPreview(label, LABEL_SOBLBL_HEIGHT);
                }
                break;

            }
            // Navigation arrows appear only when there is more than one carton label. The page
            // counter is updated either way.
            showControlsNavigation(countLabels > 1);

            if (binding.layoutPreviewLabel.getVisibility() == View.GONE) {
                binding.layoutPreviewLabel.setVisibility(View.VISIBLE);
            }
        }
    }

    private void actionPrint() {
        if (printerSelect == null) {
            return;
        }

        if (validatePageCustom() && orderSelected != null) {
            ArrayList<byte[]> labels = new ArrayList<>();
            // Walking 1..countLabels sends labels in ascending carton order. After validation
            // every CUSTOM entry is at most countLabels, so none are skipped.
            for (int i = 1; i <= countLabels; i++) {
                if (optionPrintSelected.equals(ALL) || labelsToPrint.contains(i)) {
                    // cartonNo is left at the last printed number afterwards.
                    orderSelected.cartonNo = String.valueOf(i);
                    switch (typeLabelSelected) {
                        case LABEL_ANS: {
                            String labelANS = BuildLabelZPL.getLabelANS(false, companyInfo, orderSelected, countCopies);
                            // getBytes() encodes with the platform default charset.
                            labels.add(labelANS.getBytes());
                        }
                        break;
                        case LABEL_SOBLBL: {
                            String label = BuildLabelZPL.getLabelSOBLBL(false, companyInfo, orderSelected, countCopies);
                            labels.add(label.getBytes());
                        }
                        break;
                    }
                }
            }
            // The box total is posted before printing starts and does not depend on the print
            // result.
            notifyPrint(orderSelected.invoiceId, orderSelected.boxNo, cContactId);
            zebraPrint.startPrint(printerSelect, labels, false, null);
        }
    }

    /**
     * Posts the invoice id, box total and contact id as a list of parameterName/parameterValue
     * pairs, together with the app token and the source name.
     */
    private void notifyPrint(int invoiceId, int totalBoxes, String cContactId) {
        JSONObject json = new JSONObject();
        try {
            JSONArray element = new JSONArray();
            JSONObject invoice = new JSONObject();
            invoice.put("parameterName", "cInvoiceId");
            invoice.put("parameterValue", invoiceId);
            JSONObject boxes = new JSONObject();
            boxes.put("parameterName", "TotalBoxes");
            boxes.put("parameterValue", totalBoxes);
            JSONObject contactId = new JSONObject();
            contactId.put("parameterName", "cContactId");
            // org.json's put with a null value removes the key, so a missing cContactId sends that
            // entry without parameterValue.
            contactId.put("parameterValue", cContactId);
            element.put(invoice);
            element.put(boxes);
            element.put(contactId);

            json.put("token", AppMgr.token);
            json.put("source", "app_wms_save_total_boxes");
            json.put("element", element);
            System.out.println(json);

            // The response is only logged; nothing in the UI reacts to it.
            AppMgr.performCommonPostWithCallbackRequest((strResponse, responseCode, error, result) -> {
                System.out.println(strResponse);
                System.out.println(responseCode);
            }, json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Wi-Fi devices need a non-empty address and a positive port. Bluetooth devices need a
     * non-empty address. Any other connection type is rejected.
     */
    private boolean validatePrinter(Struct_Device printer) {
        switch (printer.typeConnection) {
            case Struct_Device.TYPE_CONNECTION_WIFI:
                return printer.ipWifiAddress != null && !printer.ipWifiAddress.isEmpty() && printer.portNumber > 0;
            case Struct_Device.TYPE_CONNECTION_BLUETOOTH:
                return printer.bluetoothAddress != null && !printer.bluetoothAddress.isEmpty();
        }
        return false;
    }

    /**
     * Removes this fragment with slide animations. The transaction is committed without being
     * added to the back stack.
     */
    private void actionBack() {
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
        ft.remove(this);
        ft.commit();
    }
}
