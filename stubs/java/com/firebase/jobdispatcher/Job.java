// Stand-in for com.firebase.jobdispatcher.Job (the builder calls the project makes).
package com.firebase.jobdispatcher;

public final class Job {
    private final Class<? extends JobService> service;
    private final String tag;

    private Job(Class<? extends JobService> service, String tag) {
        this.service = service;
        this.tag = tag;
    }

    @Override
    public String toString() {
        return "Job{service=" + (service == null ? null : service.getName()) + ", tag=" + tag + "}";
    }

    public static final class Builder {
        private Class<? extends JobService> service;
        private String tag;

        public Builder setService(Class<? extends JobService> service) {
            this.service = service;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /**
         * There is no validation here; the library's build throws a ValidationException for an
         * invalid job.
         */
        public Job build() {
            return new Job(service, tag);
        }
    }
}
