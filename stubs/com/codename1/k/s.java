// Stand-in for the framework's NetworkEvent: a progress event whose source is the request.
package com.codename1.k;

public class s extends com.codename1.w.b.a {
    private final g request;
    private final int percentage;

    public s(g request, int percentage) {
        super(request);
        this.request = request;
        this.percentage = percentage;
    }

    public int g() {
        return percentage;
    }

    public g a() {
        return request;
    }
}
