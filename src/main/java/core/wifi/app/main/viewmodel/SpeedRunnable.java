package core.wifi.app.main.viewmodel;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

import app.event.SharedPrefsManager;

/**
 * Measures against the test server named by the "speed_test_server" setting: ping is the time a
 * request takes to answer, download the bytes read from GET /__down over time, upload the bytes
 * POSTed to /__up until the server answers. Posts currentSpeed (Mbps) while it downloads and once the
 * upload is answered, then the three texts and STATE_FINISHED, or STATE_FAILED on any error.
 */
public class SpeedRunnable implements Runnable {
    public static final String SERVER_KEY = "speed_test_server";
    public static final String DEFAULT_SERVER = "https://speed.cloudflare.com";
    public static final int DOWNLOAD_BYTES = 10 * 1024 * 1024;
    public static final int UPLOAD_BYTES = 4 * 1024 * 1024;

    public SpeedViewModel viewModel;

    public SpeedRunnable(SpeedViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        String server = SharedPrefsManager.getInstance().prefs.getString(SERVER_KEY, DEFAULT_SERVER);
        try {
            long start = System.nanoTime();
            HttpURLConnection ping = open(server + "/__down?bytes=0");
            ping.getInputStream().close();
            long pingMs = (System.nanoTime() - start) / 1000000;

            HttpURLConnection download = open(server + "/__down?bytes=" + DOWNLOAD_BYTES);
            byte[] buffer = new byte[64 * 1024];
            long bytes = 0;
            start = System.nanoTime();
            InputStream in = download.getInputStream();
            for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                bytes += n;
                viewModel.currentSpeed.postValue(mbps(bytes, start));
            }
            in.close();
            float downloadMbps = mbps(bytes, start);

            HttpURLConnection upload = open(server + "/__up");
            upload.setDoOutput(true);
            upload.setFixedLengthStreamingMode(UPLOAD_BYTES);
            bytes = 0;
            start = System.nanoTime();
            OutputStream out = upload.getOutputStream();
            while (bytes < UPLOAD_BYTES) {
                int n = (int) Math.min(buffer.length, UPLOAD_BYTES - bytes);
                out.write(buffer, 0, n);
                bytes += n;
            }
            out.close();
            upload.getInputStream().close();
            float uploadMbps = mbps(bytes, start);
            viewModel.currentSpeed.postValue(uploadMbps);

            viewModel.pingText.postValue(pingMs + "ms");
            viewModel.downloadText.postValue(String.format(Locale.US, "%.2fMbps", downloadMbps));
            viewModel.uploadText.postValue(String.format(Locale.US, "%.2fMbps", uploadMbps));
            viewModel.testState.postValue(SpeedViewModel.STATE_FINISHED);
        } catch (Exception e) {
            viewModel.testState.postValue(SpeedViewModel.STATE_FAILED);
        }
    }

    private static HttpURLConnection open(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        return connection;
    }

    /** Megabits per second for the bytes moved since start (nanoTime). */
    private static float mbps(long bytes, long start) {
        long nanos = Math.max(1, System.nanoTime() - start);
        return bytes * 8 * 1000f / nanos;
    }
}
