{"retcode":200,"retdesc":"ok","object":{"1001":1,"1002":0}}
