package api;

// Error type a load listener may report.
public interface ApiError {
}
