package app.instrument;

import java.io.File;
import java.io.FilenameFilter;

/** Picks the ANR report files ("anr_log_<time>.json") out of the instrumentation folder. */
public final class ReportFileFilter implements FilenameFilter {
    public static final ReportFileFilter INSTANCE = new ReportFileFilter();

    private ReportFileFilter() {
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.matches("^anr_log_[0-9]+\\.json$");
    }
}
