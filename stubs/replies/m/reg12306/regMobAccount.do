{"retcode":200,"retdesc":"ok","data":{"mainAccount":"user@mail.example","mobAccount":"13800000000"}}
