http://content.example/apps/install
