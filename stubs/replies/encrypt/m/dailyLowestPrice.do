{"retcode":200,"retdesc":"ok","object":[{"date":"2024-05-01","price":420.0,"ifSpeicalPrice":true},{"date":"2024-05-02","price":560.0,"ifSpeicalPrice":false}]}
