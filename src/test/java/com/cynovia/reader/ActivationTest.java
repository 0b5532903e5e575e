/*
 * Checks that the launcher's start button sends one activation that the server accepts and that
 * its queue entry is then removed. It then queues a forged activation with a bad signature and
 * wakes the worker. The server refuses that upload, so the entry stays in the queue and the
 * accepted count stays at one.
 */
package com.cynovia.reader;

import static org.junit.Assert.assertEquals;

import com.cynovia.reader.activation.ActivationManager;
import com.cynovia.reader.data.UploadQueue;
import com.cynovia.reader.model.QueuedUpload;
import com.cynovia.reader.network.RequestClient;
import com.cynovia.reader.network.RequestPolicy;
import com.cynovia.reader.ui.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ActivationTest {

    @Test
    public void theFirstStartUploadsTheActivationUntilTheServerAcceptsIt() throws Exception {
        final StubServer server = AppHost.startServer(0);
        AppHost.grantPermissions();
        try {
            LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            launcher.findViewById(R.id.startbotton).performClick();
            AppHost.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // Both conditions must hold: the server has the activation and the queue has
                    // drained.
                    return server.activations().size() == 1 && new UploadQueue().getAll().isEmpty();
                }
            }, 10000);
            assertEquals("activate", server.activations().get(0).get("action"));

            QueuedUpload forged = new QueuedUpload();
            // Keyed to the endpoint that a RequestClient built with a default RequestPolicy
            // reports.
            forged.setKey(new RequestClient(new RequestPolicy()).getEndpoint());
            forged.setPayload("{\"action\":\"activate\",\"app_ver\":1,\"time\":1,\"sign\":\"forged\"}");
            new UploadQueue().add(forged);
            // Wakes the worker so that it sends the entry just added without a new app start.
            ActivationManager.getInstance().resumeWorker();
            AppHost.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return server.refusals() == 1;
                }
            }, 10000);
            // A refused upload is kept in the queue, not dropped.
            assertEquals(1, new UploadQueue().getAll().size());
            assertEquals(1, server.activations().size());
        } finally {
            server.stop();
        }
    }
}
