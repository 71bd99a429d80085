/*
 * One callback carries both values, so a single listener handles both kinds of attachment.
 */
package callbacks;

/**
 * Told which notice attachment to open: its address and its kind ("pdf" or "image").
 */
public interface NoticeClickListener {
    void onNoticeClick(String path, String type);
}
