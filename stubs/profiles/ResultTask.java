// Stand-in for the R8 lambda of the SDK's copy of the profile installer's profile writer
// (androidx.profileinstaller.a_2): hands one result code and its payload to the writer's callback.
package profiles;

import androidx.profileinstaller.a_2;

import java.io.Serializable;

public final class ResultTask implements Runnable {
    public final a_2 writer;
    public final int code;
    public final Serializable data;

    public ResultTask(a_2 writer, int code, Serializable data) {
        this.writer = writer;
        this.code = code;
        this.data = data;
    }

    @Override
    public void run() {
        writer.c.onResultReceived(code, data);
    }
}
