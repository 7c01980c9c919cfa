{"retcode":200,"retdesc":"ok","data":{"wapMailUrl":"http://mail.example/"}}
