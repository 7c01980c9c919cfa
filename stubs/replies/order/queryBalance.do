{"retcode":200,"retdesc":"ok","activated":true,"object":"12.50"}
