{"retcode":200,"retdesc":"ok","imageUrl":"http://img.example/a.png","title":"活动","stateWX":"1","wxJumpUrl":"http://m.example/wx"}
