/*
 * Shows a settings panel over the dashboard and keeps it in step with stored config and AppMgr
 * fields. onCreateView fills the info, general, scanner and printer sections, then wires the
 * buttons. Language, font and theme picks go through chooseOption and end in reloadScreen, which
 * starts a fresh DashBoardActivity and finishes the current one. The scanner switches share the
 * isRenderingScanner flag with their render code. The printer form is a second scroll view swapped
 * with the main one, and its edits are saved only through its own back button.
 */
package com.nortevik.wms.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.BuildConfig;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.activity.DashBoardActivity;
import com.nortevik.wms.databinding.FragmentSettingBinding;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.service.print.main.Utils;
import com.nortevik.wms.service.print.models.Struct_Device;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Settings opened over the dashboard. Each value is stored where the app reads it: language and
 * font size in the cConfig rows languageConfig / fontSizeConfig (AppMgr.setAppLocaleCurrent), the
 * theme in AppMgr.themeSelected, the scanner in currentScanner / ZebraScannerMode
 * (AppMgr.setScannerCurrent) and the printer through AppMgr.saveDataPrinter.
 */
public class SettingFragment extends Fragment {

    /**
     * Set in onCreateView. Every render and save method reads views through it, so none may run
     * before inflation.
     */
    FragmentSettingBinding binding;

    // Stored codes and the names shown for them, index for index.
    static final String[] LANGUAGE_CODES = {"en", "es"};
    static final String[] LANGUAGE_NAMES = {"English", "Español"};
    /**
     * The shown name is also the stored value: the chosen entry is written to fontSizeConfig, and
     * renderGeneral shows it back unchanged.
     */
    static final String[] FONT_SIZES = {"Small", "Medium", "Large"};
    /**
     * Theme names are kept only in AppMgr.themeSelected; this screen writes no config row for
     * them.
     */
    static final String[] THEMES = {"Default", "Bold Font"};
    /**
     * The order matters: spinner positions index this list both in renderPrinterForm and in
     * savePrinter.
     */
    static final List<String> CONNECTION_TYPES = Arrays.asList(Struct_Device.TYPE_CONNECTION_BLUETOOTH, Struct_Device.TYPE_CONNECTION_WIFI);

    /**
     * Refilled by renderPrinterForm from Utils.getPrinters. savePrinter indexes it by the model
     * spinner position, so it must be the same list the model adapter was built from.
     */
    ArrayList<Struct_Device> printers = new ArrayList<>();
    // Guards the scanner switches while they are set from code.
    boolean isRenderingScanner = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here; the fragment manager adds the returned root to the container.
        binding = FragmentSettingBinding.inflate(inflater, container, false);
        // Touches must not reach the dashboard underneath.
        binding.getRoot().setClickable(true);

        binding.backButton.setOnClickListener(v -> close());

        // Each section renders once here. The printer form is built and then hidden, so the screen
        // opens on the main list.
        renderInfo();
        renderGeneral();
        renderScanner();
        renderPrinterForm();
        showPrinterForm(false);

        // The dialog title is the label's current text. The index chosen in LANGUAGE_NAMES picks
        // the code at the same index, e.g. "Español" (1) stores "es".
        binding.LangBtn.setOnClickListener(v -> chooseOption(binding.LangLab.getText().toString(), LANGUAGE_NAMES, which -> {
            AppMgr.MainDBHelper.insertOrUpdateSpecificConfig(new Struct_Config("languageConfig", LANGUAGE_CODES[which], 1));
            AppMgr.language = LANGUAGE_CODES[which];
            reloadScreen();
        }));
        // Both the stored row and the in-memory value change before the reload, so the new
        // dashboard reads the new size.
        binding.fontbtn.setOnClickListener(v -> chooseOption(binding.FontSizeLab.getText().toString(), FONT_SIZES, which -> {
            AppMgr.MainDBHelper.insertOrUpdateSpecificConfig(new Struct_Config("fontSizeConfig", FONT_SIZES[which], 1));
            AppMgr.fontSize = FONT_SIZES[which];
            reloadScreen();
        }));
        binding.ThemeBtn.setOnClickListener(v -> chooseOption(binding.ThemeLab.getText().toString(), THEMES, which -> {
            // Only the in-memory field changes, so the choice does not outlive the process.
            AppMgr.themeSelected = THEMES[which];
            reloadScreen();
        }));

        binding.PrinterBtn.setOnClickListener(v -> showPrinterForm(true));
        // close() never calls savePrinter, so printer form edits are kept only when leaving
        // through this button.
        binding.backPrinterSettings.setOnClickListener(v -> {
            savePrinter();
            showPrinterForm(false);
        });

        binding.refreshCatalogBtn.setOnClickListener(v -> {
            AppMgr.disableView(v);
            refreshCatalog();
        });
        binding.DelBtn.setOnClickListener(v -> confirmDeleteCatalog());

        return binding.getRoot();
    }

    private void renderInfo() {
        binding.version.setText(BuildConfig.VERSION_NAME);
        // A missing row shows as blank text because of the empty default.
        binding.tenantNumber.setText(AppMgr.getConfigValue("tenantId", ""));
        binding.accInfo.setText(AppMgr.getConfigValue("lastLogin", ""));
        binding.CapTName.setText(AppMgr.getConfigValue("CompanyName", ""));
    }

    private void renderGeneral() {
        String language = AppMgr.getConfigValue("languageConfig", "en");
        // A code outside LANGUAGE_CODES is shown as it is, e.g. "fr" gives index -1 and the button
        // shows "fr".
        int index = Arrays.asList(LANGUAGE_CODES).indexOf(language);
        binding.LangBtn.setText(index >= 0 ? LANGUAGE_NAMES[index] : language);
        binding.fontbtn.setText(AppMgr.getConfigValue("fontSizeConfig", "Medium"));
        binding.ThemeBtn.setText(AppMgr.themeSelected);
        // The label is the model of the printer AppMgr currently holds, not the form's selection.
        binding.PrinterBtn.setText(AppMgr.getDataPrinter().model);
    }

    interface OptionSelected {
        void onSelected(int which);
    }

    /**
     * listener receives the position in options. Cancel closes the dialog without calling it.
     */
    private void chooseOption(String title, String[] options, OptionSelected listener) {
        new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setItems(options, (dialog, which) -> listener.onSelected(which))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * Language, font size and theme only take effect when the dashboard is built again. The
     * dashboard reopens this screen after the rebuild because of AppMgr.renderSettings.
     */
    private void reloadScreen() {
        // Held in a local so the same activity that launches the new dashboard is the one
        // finished.
        Activity activity = requireActivity();
        // Set before the launch so the new dashboard finds it while building.
        AppMgr.renderSettings = true;
        // A new dashboard, as after a login: its pages are built afresh, not restored.
        AppMgr.CommAppMgr().loadActivity(DashBoardActivity.class, activity, new Bundle());
        // Finishing the old dashboard also removes this fragment with it.
        activity.finish();
    }

    // region Scanner
    /**
     * Scanner types as the screens read CurrentScanner: 0 none, 1 Bluetooth (keyboard input),
     * 2 Zebra (DataWedge), 3 Honeywell, 4 camera.
     */
    private void renderScanner() {
        // setChecked fires listeners attached by an earlier render. Without the flag, those calls
        // would save a type and call renderScanner again from inside itself.
        isRenderingScanner = true;
        int current = AppMgr.CommAppMgr().CurrentScanner;
        binding.switchBluetooth.setChecked(current == 1);
        binding.switchZebra.setChecked(current == 2);
        binding.switchHoneyWell.setChecked(current == 3);
        binding.switchCamera.setChecked(current == 4);
        // The Zebra title and the 1D/2D options appear only for type 2.
        binding.ZebraScanner.setVisibility(current == 2 ? View.VISIBLE : View.GONE);
        binding.optionsZebraScanner.setVisibility(current == 2 ? View.VISIBLE : View.GONE);
        // Any mode other than Option2D, including a missing one, renders as 1D.
        boolean is2D = AppMgr.Option2D.equals(AppMgr.CommAppMgr().ZebraScannerMode);
        binding.option1D.setChecked(!is2D);
        binding.option2D.setChecked(is2D);
        isRenderingScanner = false;

        // Re-run on every render; setOnCheckedChangeListener replaces the previous listener, so
        // they do not pile up.
        setScannerListener(binding.switchBluetooth, 1);
        setScannerListener(binding.switchZebra, 2);
        setScannerListener(binding.switchHoneyWell, 3);
        setScannerListener(binding.switchCamera, 4);

        // Unchecking also fires with checked false, so only the button that becomes checked saves.
        binding.option1D.setOnCheckedChangeListener((button, checked) -> {
            if (checked && !isRenderingScanner) saveZebraMode(AppMgr.Option1D);
        });
        binding.option2D.setOnCheckedChangeListener((button, checked) -> {
            if (checked && !isRenderingScanner) saveZebraMode(AppMgr.Option2D);
        });
    }

    /**
     * For example, with Zebra on, checking Bluetooth saves 1, and the re-render turns Zebra off
     * under the flag. Unchecking Bluetooth then saves 0.
     */
    private void setScannerListener(Switch scannerSwitch, int scannerType) {
        scannerSwitch.setOnCheckedChangeListener((CompoundButton button, boolean checked) -> {
            if (isRenderingScanner) return;
            // Only one scanner at a time; switching the current one off leaves none.
            saveScanner(checked ? scannerType : 0);
            // Re-rendering makes every switch match the single stored type and shows or hides the
            // Zebra options.
            renderScanner();
        });
    }

    private void saveScanner(int scannerType) {
        // The type is stored as its decimal string.
        AppMgr.MainDBHelper.insertOrUpdateSpecificConfig(new Struct_Config("currentScanner", String.valueOf(scannerType), 1));
        // Reads the row back and sets up the Zebra profile when type 2 was chosen.
        AppMgr.setScannerCurrent(requireActivity());
    }

    private void saveZebraMode(String mode) {
        AppMgr.MainDBHelper.insertOrUpdateSpecificConfig(new Struct_Config("ZebraScannerMode", mode, 1));
        AppMgr.CommAppMgr().ZebraScannerMode = mode;
        // The option buttons may sit outside a RadioGroup, so the other one is cleared by hand.
        isRenderingScanner = true;
        binding.option1D.setChecked(AppMgr.Option1D.equals(mode));
        binding.option2D.setChecked(AppMgr.Option2D.equals(mode));
        isRenderingScanner = false;
    }
    // endregion

    // region Printer
    private void showPrinterForm(boolean show) {
        // The two scroll views swap, so exactly one is visible.
        binding.scrollPrinterSettings.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.scrollSettingsMain.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    private void renderPrinterForm() {
        // The stored printer supplies the initial model, connection type, address and port.
        Struct_Device printer = AppMgr.getDataPrinter();
        printers = Utils.getPrinters();

        ArrayAdapter<Struct_Device> modelAdapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, printers);
        modelAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spnOptionsModel.setAdapter(modelAdapter);
        // If no model matches, the spinner keeps its first entry.
        for (int i = 0; i < printers.size(); i++) {
            if (printers.get(i).model.equals(printer.model)) {
                binding.spnOptionsModel.setSelection(i);
                break;
            }
        }

        ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, CONNECTION_TYPES);
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spnOptionsType.setAdapter(typeAdapter);
        int typeIndex = CONNECTION_TYPES.indexOf(printer.typeConnection);
        // An unknown or null type gives -1, which is clamped to 0, the Bluetooth entry.
        binding.spnOptionsType.setSelection(Math.max(typeIndex, 0));
        binding.spnOptionsType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each change reads the stored printer again, so switching type shows that type's
                // saved address rather than unsaved edits.
                Struct_Device current = AppMgr.getDataPrinter();
                setConnectionType(CONNECTION_TYPES.get(position), current);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Applied once by hand so the fields match the initial selection.
        setConnectionType(CONNECTION_TYPES.get(Math.max(typeIndex, 0)), printer);

        // Filled even for Bluetooth; the field is simply hidden then.
        binding.edtPortNumber.setText(String.valueOf(printer.portNumber));

        binding.recyclerDevices.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.loadingDevice.setVisibility(View.GONE);
        binding.btnSearch.setOnClickListener(v -> {
            AppMgr.disableView(v);
            searchPairedDevices();
        });
    }

    /**
     * WIFI takes an IP address and a port; BLUETOOTH takes a MAC address picked from the paired
     * devices.
     */
    private void setConnectionType(String type, Struct_Device printer) {
        // Any type other than WIFI is laid out as Bluetooth.
        boolean isWifi = Struct_Device.TYPE_CONNECTION_WIFI.equals(type);
        binding.containerPortNumber.setVisibility(isWifi ? View.VISIBLE : View.GONE);
        binding.btnSearch.setVisibility(isWifi ? View.GONE : View.VISIBLE);
        binding.recyclerDevices.setVisibility(isWifi ? View.GONE : View.VISIBLE);
        // One address field serves both types; the value comes from the printer's field for the
        // chosen type.
        binding.edtAddress.setText(isWifi ? printer.ipWifiAddress : printer.bluetoothAddress);
    }

    private void searchPairedDevices() {
        // Each entry is {name, MAC}; DeviceAdapter reads index 0 and 1.
        ArrayList<String[]> devices = new ArrayList<>();
        binding.loadingDevice.setVisibility(View.VISIBLE);
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        String message = null;
        // A null adapter means the device has no Bluetooth.
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            message = "Bluetooth is not available or is turned off.";
        } else {
            try {
                // Lists only already paired devices; no discovery is started.
                for (BluetoothDevice device : bluetoothAdapter.getBondedDevices()) {
                    devices.add(new String[]{device.getName(), device.getAddress()});
                }
            } catch (SecurityException e) {
                // Raised when the app lacks Bluetooth permission. The devices gathered so far are
                // still listed.
                message = e.getMessage();
            }
        }
        binding.loadingDevice.setVisibility(View.GONE);
        // Set even when empty, clearing earlier results. A tap writes that device's MAC into the
        // address field.
        binding.recyclerDevices.setAdapter(new DeviceAdapter(devices, address -> binding.edtAddress.setText(address)));
        if (message != null) {
            AppMgr.renderNewDialogOk(requireContext(), "", getString(R.string.printer), message, "WARNING").show();
        }
    }

    /**
     * The stored printer is the selected model with the form's connection values on top. The
     * address of the other connection type is kept as it was.
     */
    private void savePrinter() {
        Struct_Device stored = AppMgr.getDataPrinter();
        // The list entry itself is changed and saved.
        Struct_Device printer = printers.get(binding.spnOptionsModel.getSelectedItemPosition());
        printer.typeConnection = CONNECTION_TYPES.get(binding.spnOptionsType.getSelectedItemPosition());
        // Stored values are copied first so the connection type not being edited keeps its saved
        // address and port.
        printer.bluetoothAddress = stored.bluetoothAddress;
        printer.ipWifiAddress = stored.ipWifiAddress;
        printer.portNumber = stored.portNumber;
        String address = binding.edtAddress.getText().toString().trim();
        if (Struct_Device.TYPE_CONNECTION_WIFI.equals(printer.typeConnection)) {
            printer.ipWifiAddress = address;
            String port = binding.edtPortNumber.getText().toString().trim();
            // A blank port keeps the stored one; otherwise e.g. "9100" is stored as 9100.
            if (!port.isEmpty()) {
                printer.portNumber = Integer.parseInt(port);
            }
        } else {
            printer.bluetoothAddress = address;
        }
        AppMgr.saveDataPrinter(printer);
        // The main view is not re-rendered, so its label is updated here.
        binding.PrinterBtn.setText(printer.model);
    }

    interface DeviceSelected {
        void onSelected(String address);
    }

    /**
     * Paired Bluetooth devices, name over MAC address. A tap hands the address to the form.
     */
    static class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.ViewHolder> {
        /**
         * Held by reference; the list passed in is used as is.
         */
        final ArrayList<String[]> devices;
        final DeviceSelected listener;

        DeviceAdapter(ArrayList<String[]> devices, DeviceSelected listener) {
            this.devices = devices;
            this.listener = listener;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Two-line platform row: text1 holds the name, text2 the address.
            View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            String[] device = devices.get(position);
            holder.name.setText(device[0]);
            holder.address.setText(device[1]);
            // Each bind sets a click that hands over that row's own MAC.
            holder.itemView.setOnClickListener(v -> listener.onSelected(device[1]));
        }

        @Override
        public int getItemCount() {
            return devices.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            TextView name, address;

            ViewHolder(View itemView) {
                super(itemView);
                name = itemView.findViewById(android.R.id.text1);
                address = itemView.findViewById(android.R.id.text2);
            }
        }
    }
    // endregion

    // region Catalog
    /**
     * Downloads the catalog pictures again; files already on disk are skipped by the dashboard.
     */
    private void refreshCatalog() {
        // The flag is set before the call. The cast requires the host to be a DashBoardActivity.
        AppMgr.StartSyncCatalog = true;
        ((DashBoardActivity) requireActivity()).mediaContentThreads();
    }

    private void confirmDeleteCatalog() {
        // The question text is the delete label shown on this screen.
        Dialog dialog = AppMgr.renderNewDialogPositiveNegative(requireContext(), "", getString(R.string.confirm), binding.DelLabel.getText().toString(), "WARNING");
        Button btnYes = dialog.findViewById(R.id.btnYes);
        btnYes.setOnClickListener(view -> {
            // Dismissed before deleting. A failed delete shows its message in an error dialog
            // instead.
            dialog.dismiss();
            try {
                AppMgr.deleteCatalog();
            } catch (IOException e) {
                AppMgr.renderNewDialogOk(requireContext(), "", getString(R.string.error), e.getMessage(), "ERROR").show();
            }
        });
        dialog.show();
    }
    // endregion

    private void close() {
        // Removed with a slide animation; nothing here adds it to the back stack.
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_from_right, R.anim.slide_out_left)
                .remove(this)
                .commit();
    }
}
