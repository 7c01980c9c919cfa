{"retcode":200,"retdesc":"ok"}
