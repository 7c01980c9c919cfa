{"retcode":200,"retdesc":"ok","data":{"orderWay":"12306","aviable12306":true,"availableTieyou":false,"couponUsage":"满50元可用","couponUsageTimeLimit":30}}
