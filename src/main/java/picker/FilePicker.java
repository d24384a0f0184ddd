/*
 * Lets a fragment's user pick one image: a launcher registered under a fixed key on the host
 * activity's result registry is launched with an image filter, and its callback drops the
 * registration, ignores a cancel and hands the Uri, wrapped in a PickedFile, to the consumer.
 */
package picker;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import app.function.Consumer;

/**
 * Opens the system's picker and hands the chosen file back; nothing is handed back on cancel.
 */
public class FilePicker {

    @SuppressWarnings("unchecked")
    public static void pickImage(Fragment fragment, Consumer<PickedFile> consumer) {
        // The one-element array lets the callback reach the launcher that register is still
        // returning.
        ActivityResultLauncher<String>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = fragment.requireActivity().getActivityResultRegistry()
                .register("picker.image", new ActivityResultContracts.GetContent(), uri -> {
                    // Runs before the null check, so a cancel also releases the key for the next
                    // pick.
                    launcher[0].unregister();
                    if (uri == null) {
                        return;
                    }
                    PickedFile file = new PickedFile();
                    file.uri = uri;
                    try {
                        consumer.accept(file);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                });
        launcher[0].launch("image/*");
    }
}
