/*
 * Holds a status, a message and a nested record carrying one access token. Its toString output
 * nests the record's own toString.
 */
package com.synenex.english.data;

public class IqiyiAccessToken {

    private String status;
    private String message;
    private IqiyiAccessTokenRecord record;

    /**
     * Non-static inner class, so creating one directly needs an enclosing IqiyiAccessToken
     * instance; its accessors are named getIqiyiAccessToken and setIqiyiAccessToken, though the
     * field is accessToken.
     */
    public class IqiyiAccessTokenRecord {
        private String accessToken;

        public IqiyiAccessTokenRecord() {
        }

        public IqiyiAccessTokenRecord(String accessToken) {
            this.accessToken = accessToken;
        }

        public String getIqiyiAccessToken() {
            return accessToken;
        }

        public void setIqiyiAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        @Override
        public String toString() {
            return "IqiyiAccessTokenRecord{" +
                    "iqiyiAccessToken='" + accessToken + '\'' +
                    '}';
        }
    }

    public IqiyiAccessToken() {
    }

    public IqiyiAccessToken(String status, String message, IqiyiAccessTokenRecord record) {
        this.status = status;
        this.message = message;
        this.record = record;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public IqiyiAccessTokenRecord getRecord() {
        return record;
    }

    public void setRecord(IqiyiAccessTokenRecord record) {
        this.record = record;
    }

    @Override
    public String toString() {
        // A null record prints as 'null'; otherwise the record's toString is placed inline.
        return "IqiyiAccessToken{" +
                "status='" + status + '\'' +
                ", message='" + message + '\'' +
                ", record=" + record +
                '}';
    }
}
