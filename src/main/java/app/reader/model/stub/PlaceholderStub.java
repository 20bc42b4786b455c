package app.reader.model.stub;

public class PlaceholderStub {
    /**
     * 空实现，调用即抛出异常
     *
     * @param action 任务信息
     */
    public void process(int action) {
        // Throwing null raises a NullPointerException, so every call to this method fails.
        throw null;
    }
}
